package com.renvevan.interfaces;

public interface OnSearchListener {

}
