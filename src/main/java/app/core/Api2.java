package app.core;

import retrofit2.Call;

import java.util.Map;

/**
 * The comments and named-query calls of CommentPageRequest and NamedQueryRequest.
 */
public interface Api2 {

    Call<CommentsPage> getComments(String commentPageType, String commentPageId, Map<String, String> filters, int page);

    Call<SearchResult> query(String key, String filter, String value);
}
