package app.core;

public class ProfileRepository {


    public void get(ClientConfig p0) {
    }
}
