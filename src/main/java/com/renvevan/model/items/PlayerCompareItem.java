package com.renvevan.model.items;

public class PlayerCompareItem {
}
