package app.core;

public interface FileUploadApi {

    /**
     * The upload URL is given per call, and the caller supplies the Content-Type header.
     */
    @HttpPost
    RequestObservable<JsonReader3> uploadFile(@DynamicUrl String url,
                                              @HeaderValue("Content-Type") String contentType,
                                              @ParameterAnnotation UploadBody multipart);

    /**
     * Download is authorized through the Authorization header. The filename is sent as a query
     * parameter.
     */
    @HttpGet
    RequestObservable<DownloadBody> downloadFile(@DynamicUrl String downloadFile,
                                                 @HeaderValue("Authorization") String token,
                                                 @QueryParam("filename") String filename);
}
