/*
 * Holds a comment-page type, id, filter map and page number, and passes them unchanged to
 * Api2.getComments to build a Retrofit call.
 */
package app.core;

import retrofit2.Call;

import java.util.Map;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class CommentPageRequest extends ApiCall<CommentsPage, Api2> {

    private String commentPageType;

    private String commentPageId;

    private Map<String, String> filters;

    private int page;

    @Override
    public Call<CommentsPage> execute(Api2 webservice) {
        return webservice.getComments(commentPageType, commentPageId, filters, page);
    }

}
