package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Reply {

    private String id;
    private String commentId;
    private String author;
}
