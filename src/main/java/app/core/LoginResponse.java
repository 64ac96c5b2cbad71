package app.core;

import lombok.Getter;

/**
 * The login answer: whether it worked and the signed-in user.
 */
@Getter
public class LoginResponse {

    @JsonName("success")
    @ApiField
    private Boolean success;

    @JsonName("user")
    @ApiField
    private User user;
}
