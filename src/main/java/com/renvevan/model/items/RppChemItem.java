package com.renvevan.model.items;

public class RppChemItem {
}
