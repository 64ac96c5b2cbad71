package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

/**
 * One Team of the Week squad of the squads list (fetchSquads): its name (also the league the
 * players are fetched for), date, colours and the background drawn behind its cards. It travels
 * between screens in a Bundle, so it is Parcelable.
 */
@Getter
@Setter
public class TotwSquad implements Parcelable {

    private String id;
    private String name;
    private String title;
    private String query;
    private String details;
    private String date;
    private String textColor;
    private String backgroundColor;
    /**
     * 1 when the background is an image (backgroundImage, or the first player's country).
     */
    private int backgroundType;
    private String backgroundImage;
    private int imageWidth;
    private int imageHeight;

    public TotwSquad() {
    }

    protected TotwSquad(Parcel in) {
        id = in.readString();
        name = in.readString();
        title = in.readString();
        query = in.readString();
        details = in.readString();
        date = in.readString();
        textColor = in.readString();
        backgroundColor = in.readString();
        backgroundType = in.readInt();
        backgroundImage = in.readString();
        imageWidth = in.readInt();
        imageHeight = in.readInt();
    }

    /**
     * The background type under the name the list rows read it.
     */
    public int getType() {
        return backgroundType;
    }

    /**
     * The background image address under the name the list rows read it.
     */
    public String getImageUrl() {
        return backgroundImage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(query);
        dest.writeString(details);
        dest.writeString(date);
        dest.writeString(textColor);
        dest.writeString(backgroundColor);
        dest.writeInt(backgroundType);
        dest.writeString(backgroundImage);
        dest.writeInt(imageWidth);
        dest.writeInt(imageHeight);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TotwSquad> CREATOR = new Creator<TotwSquad>() {
        @Override
        public TotwSquad createFromParcel(Parcel in) {
            return new TotwSquad(in);
        }

        @Override
        public TotwSquad[] newArray(int size) {
            return new TotwSquad[size];
        }
    };
}
