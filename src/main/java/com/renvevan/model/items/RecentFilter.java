package com.renvevan.model.items;

public class RecentFilter {
}
