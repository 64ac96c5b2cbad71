package app.core;

public class NewsPagerAdapter {

}
