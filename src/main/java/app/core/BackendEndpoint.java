package app.core;

public class BackendEndpoint {

    @ApiField
    @JsonName("url")
    private String url;


    @ApiField
    @JsonName("type")
    private String type;

    public String getUrl(){
        return url;
    }

    public boolean isBackend(){
        // Exact, case-sensitive match; a missing type counts as not backend.
        return type != null && type.equals("backend");
    }

}
