package com.renvevan.mvp.search_and_filters.recent;

public class RecentFilterActions {

}
