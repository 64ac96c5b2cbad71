package app.core;

public interface OnProgressHideListener {
}
