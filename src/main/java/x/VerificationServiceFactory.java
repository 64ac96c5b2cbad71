package x;

import lombok.Getter;

import android.content.Context;

@Getter
public class VerificationServiceFactory {

    private Context applicationContext;


    public VerificationServiceFactory(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
}
