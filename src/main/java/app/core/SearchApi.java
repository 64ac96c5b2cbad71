package app.core;

public class SearchApi {


    public void search(String p0, String p1) {
    }
}
