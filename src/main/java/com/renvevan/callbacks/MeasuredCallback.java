package com.renvevan.callbacks;

public class MeasuredCallback {
}
