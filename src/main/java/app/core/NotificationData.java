/*
 * Value object for a notification's type, value and comment-page details. Lombok generates
 * getters, equality, toString and a constructor taking every field in declaration order.
 */
package app.core;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class NotificationData {

    private String notificationType;
    private String value;
    int commentPageType;
    private String commentPageId;
    private String futYear;
    private String replyCommentId;
    private String parentCommentId;

}
