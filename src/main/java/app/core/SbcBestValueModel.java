package app.core;

public class SbcBestValueModel {
}
