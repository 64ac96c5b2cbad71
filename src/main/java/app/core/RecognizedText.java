package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RecognizedText {

    private String text;
}
