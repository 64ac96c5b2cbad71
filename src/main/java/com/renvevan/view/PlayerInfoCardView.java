/*
 * Draws a player card directly on the canvas from bitmaps and text. Data arrives through
 * setCardData or the single-value setters. The background bitmap sets the view's size: onMeasure
 * derives the width from the available height at the background's aspect ratio, scales the
 * background to fit and notifies any registered MeasuredCallback. onDraw then places text and
 * images at fixed fractions of that measured size, and draws nothing until a background is set.
 * onDraw paints the scaled background made in onMeasure, so a measure pass with a background must
 * come before drawing.
 */
package com.renvevan.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renvevan.R;
import com.renvevan.callbacks.MeasuredCallback;

import java.io.InputStream;

public class PlayerInfoCardView extends ImageView
{

    /**
     * Replaces the black defaults set by init; nothing is redrawn here, so a redraw must be
     * triggered separately.
     */
    public void setColors(int nameColor, int ratingColor, int statColor)
    {

        this.nameColor = nameColor;
        this.ratingColor = ratingColor;
        this.statColor = statColor;
    }

    protected String playerName,
            playerPosition,
            playerRating,
            clubName,
            paceText,
            dribblingText,
            physicalText,
            passingText,
            shootingText,
            defendingText;
    /**
     * cardBackground is the unscaled source; scaledBackground is its copy sized in onMeasure, and
     * it is what onDraw paints.
     */
    protected Bitmap playerImage, clubBadge, nationFlag, cardBackground, scaledBackground;

    private Typeface boldTypeface;
    /**
     * Sizes are pixel values read in init; measuredWidth and measuredHeight are written only by
     * onMeasure and drive every position in onDraw.
     */
    private int measuredWidth, measuredHeight, positionTextSize, ratingTextSize, nameTextSize, statTextSize, statColor, nameColor, ratingColor, nationWidth, nationHeight, clubWidth, clubHeight, imageSize;
    protected boolean measured = false;

    protected MeasuredCallback measuredCallback;

    public void onMeasured() { }

    public PlayerInfoCardView(Context context) {
        this(context, null);
        init(context);
    }

    public PlayerInfoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Resolves all dimensions to whole pixels once, so drawing uses fixed sizes, and starts all
     * three text colors as black.
     */
    protected void init(Context context)
    {
        boldTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Bold.ttf");
        positionTextSize = context.getResources().getDimensionPixelSize(R.dimen.pi_player_position_tv_size);
        ratingTextSize = context.getResources().getDimensionPixelSize(R.dimen.pi_player_rating_tv_size);
        nameTextSize = context.getResources().getDimensionPixelSize(R.dimen.pi_player_name_textview_size);
        statTextSize = context.getResources().getDimensionPixelSize(R.dimen.pi_pc_textview_size);
        nationWidth = context.getResources().getDimensionPixelSize(R.dimen.player_nation_image_width);
        nationHeight = context.getResources().getDimensionPixelSize(R.dimen.player_nation_image_height);
        clubWidth = context.getResources().getDimensionPixelSize(R.dimen.player_club_image_width);
        clubHeight = context.getResources().getDimensionPixelSize(R.dimen.player_club_image_height);
        imageSize = context.getResources().getDimensionPixelSize(R.dimen.pi_player_iv_width);
        statColor = context.getResources().getColor(R.color.black);
        nameColor = context.getResources().getColor(R.color.black);
        ratingColor = context.getResources().getColor(R.color.black);

    }

    /**
     * Portrait, badge and flag are rescaled to their configured pixel sizes, but the background is
     * kept as given and is scaled later in onMeasure. playerPosition must be non-null, since it is
     * compared below.
     */
    public void setCardData(Bitmap backgroundBitmap, Bitmap playerBitmap, Bitmap clubBitmap, Bitmap nationBitmap, String playerRating, String playerPosition, String playerName, String clubName, String paceText, String dribblingText, String shootingText, String defendingText, String passingText, String physicalText)
    {
        cardBackground = backgroundBitmap;
        playerImage = playerBitmap;
        if(playerImage != null)
        {
            playerImage = Bitmap.createScaledBitmap(playerBitmap, imageSize, imageSize, false);
        }
        clubBadge = clubBitmap;
        if(clubBadge != null)
        {
            clubBadge = Bitmap.createScaledBitmap(clubBadge, clubWidth, clubHeight, false);
        }
        nationFlag = nationBitmap;
        if(nationFlag != null)
        {
            nationFlag = Bitmap.createScaledBitmap(nationFlag, nationWidth, nationHeight, false);
        }
        this.playerRating = playerRating;
        this.playerPosition = playerPosition;
        this.playerName = playerName;
        this.clubName = clubName;
        this.paceText = paceText;
        this.dribblingText = dribblingText;
        this.defendingText = defendingText;
        this.shootingText = shootingText;
        this.passingText = passingText;
        this.passingText = passingText;
        this.physicalText = physicalText;

        // Goalkeepers get goalkeeper labels in the same six slots. For example, a paceText of "85"
        // becomes "85 DIV" for "GK" in any letter case, and "85 PAC" otherwise.
        if(playerPosition.equalsIgnoreCase("GK"))
        {
            this.paceText += " DIV";
            this.dribblingText += " REF";
            this.defendingText += " SPE";
            this.shootingText += " HAN";
            this.passingText += " KICK";
            this.physicalText += " POS";
        }
        else
        {
            this.paceText += " PAC";
            this.dribblingText += " DRI";
            this.defendingText += " DEF";
            this.shootingText += " SHO";
            this.passingText += " PAS";
            this.physicalText += " PHY";
        }


        // requestLayout is needed because the background can change the view's size; invalidate
        // redraws the new content.
        this.requestLayout();
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // Once a background is set, the rating, position and name must be non-null, since their
        // lengths are read to measure them.
        if(cardBackground != null)
        {
            int measuredHeightLocal = measuredHeight;
            int measuredWidthLocal = measuredWidth;
            canvas.drawBitmap(scaledBackground, 0, 0, null);

            //player rating, centered horizontally on a quarter of the width
            Paint paint = new Paint();
            Rect bounds = new Rect();
            paint.setTypeface(boldTypeface);

            paint.setColor(ratingColor);
            paint.setTextSize(ratingTextSize);
            paint.getTextBounds(playerRating, 0, playerRating.length(), bounds);
            // Subtracting the text's bound center puts that center on the quarter-width line. With
            // width 400 and a bound center of 20, drawing starts at x = 80 and the text centers on
            // 100.
            float ratingX = (measuredWidthLocal*0.25f-bounds.exactCenterX());
            canvas.drawText(playerRating, ratingX, (measuredHeightLocal*0.2f), paint);

            //player position, centered horizontally on a quarter of the width
            paint.setTextSize(positionTextSize);
            paint.getTextBounds(playerPosition, 0, playerPosition.length(), bounds);
            float posX = (measuredWidthLocal*0.25f-bounds.exactCenterX());
            canvas.drawText(playerPosition, posX, (measuredHeightLocal*0.25f), paint);

            //Player club
            float clubX = measuredWidthLocal*0.25f-clubWidth/2;
            // Badge and flag are centered on the same quarter-width line as the rating and
            // position, below them.
            if(clubBadge != null)
            {
                canvas.drawBitmap(clubBadge, clubX, measuredHeightLocal*0.27f, null);
            }

            //Player nation
            float nationX = measuredWidthLocal*0.25f-nationWidth/2;
            if(nationFlag != null)
            {
                canvas.drawBitmap(nationFlag, nationX, measuredHeightLocal*0.38f, null);
            }

            // The portrait sits 2% of the width in from the right edge, with its bottom edge on
            // the vertical middle. With width 400, height 600 and imageSize 150, it is drawn at
            // (242, 150).
            float imageX = measuredWidthLocal-imageSize-measuredWidthLocal*0.02f;
            float imageY = measuredHeightLocal*0.5f-imageSize;

            //Player image
            if(playerImage != null)
            {
                canvas.drawBitmap(playerImage, imageX, imageY, null);
            }

            //player name, centered horizontally on the card
            paint.setColor(nameColor);
            // The name is centered the same way as the rating, but on the card's full-width middle
            // line.
            paint.setTextSize(nameTextSize);
            paint.getTextBounds(playerName, 0, playerName.length(), bounds);
            float nameX = (measuredWidthLocal/2-bounds.exactCenterX());
            canvas.drawText(playerName, nameX, (measuredHeightLocal*0.56f), paint);

            //Draw stats
            paint.setColor(statColor);
            paint.setTextSize(statTextSize);
            // Stats form two columns at 10% and 55% of the width and three rows at 64%, 72% and
            // 80% of the height, with pace, shooting and passing on the left.
            canvas.drawText(paceText, (measuredWidthLocal*0.1f), (measuredHeightLocal*0.64f), paint);
            canvas.drawText(dribblingText, (measuredWidthLocal*0.55f), (measuredHeightLocal*0.64f), paint);
            canvas.drawText(shootingText, (measuredWidthLocal*0.1f), (measuredHeightLocal*0.72f), paint);
            canvas.drawText(defendingText, (measuredWidthLocal*0.55f), (measuredHeightLocal*0.72f), paint);
            canvas.drawText(passingText, (measuredWidthLocal*0.1f), (measuredHeightLocal*0.8f), paint);
            canvas.drawText(physicalText, (measuredWidthLocal*0.55f), (measuredHeightLocal*0.8f), paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Without a background, the view falls back to ImageView's own measuring.
        if(cardBackground != null)
        {
            // For example, a 300x450 background with 600 pixels of height gives a width of
            // 300*600/450 = 400; multiplying before dividing keeps integer precision.
            int originalWidth = cardBackground.getWidth();
            int originalHeight = cardBackground.getHeight();

            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);

            // width follows the available height, keeping the background's aspect ratio
            measuredWidth = originalWidth*heightSize/originalHeight;
            measuredHeight = heightSize;

            setMeasuredDimension(measuredWidth, measuredHeight);

            // setLayoutParams requests another layout, so params are replaced only when missing or
            // different, and the next pass finds them matching.
            if(getLayoutParams() == null || getLayoutParams().width != measuredWidth || getLayoutParams().height != measuredHeight)
            {
                this.setLayoutParams(new LinearLayout.LayoutParams(measuredWidth, measuredHeight));
            }

            // The scaled copy is rebuilt with filtering on every measure pass, and onDraw depends
            // on it existing.
            scaledBackground = Bitmap.createScaledBitmap(cardBackground, measuredWidth, measuredHeight, true);

            // Fires after setMeasuredDimension and the scaled background, so the view's measured
            // size is already final when the callback runs.
            if(measuredCallback != null)
            {
                measuredCallback.onViewMeasured();
            }
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Only the background changes the view's size, so this setter alone requests layout; the
     * others only redraw.
     */
    public void setCardBackground(InputStream background)
    {
        cardBackground = BitmapFactory.decodeStream(background);
        requestLayout();
        invalidate();
    }

    public void setOnMeasuredCallback(MeasuredCallback measuredCallback)
    {
        this.measuredCallback = measuredCallback;
    }

    /**
     * Unlike in setCardData, the decoded badge is not rescaled and is drawn at its decoded size.
     */
    public void setPlayerClub(InputStream playerClub)
    {
        clubBadge = BitmapFactory.decodeStream(playerClub);
        invalidate();
    }

    public void setPlayerName(String playerName)
    {
        this.playerName = playerName;
        invalidate();
    }

    /**
     * Like the club badge, the flag is drawn at its decoded size rather than the configured nation
     * size.
     */
    public void setPlayerNation(InputStream playerNation)
    {
        nationFlag = BitmapFactory.decodeStream(playerNation);
        invalidate();
    }

    public void setPlayerPosition(String playerPosition)
    {
        this.playerPosition = playerPosition;
        invalidate();
    }

    public void setPlayerRating(String playerRating)
    {
        this.playerRating = playerRating;
        invalidate();
    }
}
