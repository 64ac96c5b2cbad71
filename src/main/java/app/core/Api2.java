package app.core;

import java.util.Map;

/**
 * The comments and named-query calls of CommentPageRequest and NamedQueryRequest.
 */
public interface Api2 {

    ApiCall2<DataEnvelope2> getComments(String commentPageType, String commentPageId, Map<String, String> filters, int page);

    ApiCall2<SearchResult> query(String key, String filter, String value);
}
