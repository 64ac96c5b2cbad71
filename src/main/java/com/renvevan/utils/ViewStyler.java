package com.renvevan.utils;

public class ViewStyler {
}
