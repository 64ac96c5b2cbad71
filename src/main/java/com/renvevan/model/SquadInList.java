/*
 * Describes one saved squad in a list, with its name, date, colours, id, formation, layout numbers
 * and image, as Gson fills it from JSON, and moves it between Android components as a Parcelable.
 * writeToParcel packs all ten fields into a single string array, turning the three ints into text.
 * The Parcel constructor unpacks that array by index and converts those three back through
 * Utils.stringToInt. The getters only return the stored fields.
 */
package com.renvevan.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.renvevan.utils.Utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SquadInList implements Parcelable {

    @Expose
    @SerializedName("squad_name")
    @Nullable
    String squadName;

    @Expose
    @SerializedName("date")
    @Nullable
    String date;

    @Expose
    @SerializedName("bg_colour")
    @Nullable
    String bgColour;

    @Expose
    @SerializedName("text_colour")
    @Nullable
    String textColour;

    @Expose
    @SerializedName("squad_id")
    @Nullable
    String squadId;

    @Expose
    @SerializedName("formation")
    @Nullable
    String formation;

    @Expose
    @SerializedName("y_axis")
    @Nullable
    int yAxis;

    @Expose
    @SerializedName("height")
    @Nullable
    int height;

    @Expose
    @SerializedName("bg_img_enabled")
    @Nullable
    int bgImgEnabled;

    @Expose
    @SerializedName("img_url")
    @Nullable
    String imgUrl;

    // Parceled as a string array; int fields are stored in their string form.
    public SquadInList(Parcel in) {
        // The array is sized 10 because readStringArray needs the same length that writeToParcel
        // wrote, so adding a field means growing both.
        String[] content = new String[10];
        in.readStringArray(content);
        this.squadName = content[0];
        this.date = content[1];
        this.bgColour = content[2];
        this.textColour = content[3];
        this.squadId = content[4];
        this.formation = content[5];
        // Indexes 6 to 8 hold ints as text: a yAxis of 120 is written as "120" and turned back
        // into an int here.
        this.yAxis = Utils.stringToInt(content[6]);
        this.height = Utils.stringToInt(content[7]);
        this.bgImgEnabled = Utils.stringToInt(content[8]);
        this.imgUrl = content[9];
    }

    @Nullable
    public String getBgColour() {
        return bgColour;
    }

    public int getBgImgEnabled() {
        return bgImgEnabled;
    }

    @Nullable
    public String getImgUrl() {
        return imgUrl;
    }

    @Nullable
    public String getDate() {
        return date;
    }

    @Nullable
    public String getFormation() {
        return formation;
    }

    public int getHeight() {
        return height;
    }

    @Nullable
    public String getSquadName() {
        return squadName;
    }

    @Nullable
    public String getSquadId() {
        return squadId;
    }

    @Nullable
    public String getTextColour() {
        return textColour;
    }

    public int getYAxis() {
        return yAxis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor reads by this index order, 0 to 9. String.valueOf turns yAxis, height
        // and bgImgEnabled into text.
        dest.writeStringArray(new String[]{this.squadName, this.date, this.bgColour, this.textColour, this.squadId, this.formation, String.valueOf(this.yAxis), String.valueOf(this.height), String.valueOf(this.bgImgEnabled), this.imgUrl});
    }

    /**
     * createFromParcel hands the Parcel to the constructor, and newArray returns an array of nulls
     * of the given size.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public SquadInList createFromParcel(Parcel in) {
            return new SquadInList(in);
        }

        @Override
        public SquadInList[] newArray(int size) {
            return new SquadInList[size];
        }
    };
}
