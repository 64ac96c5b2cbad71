package com.renvevan.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.ads.ad_items.AdsItemViewHolder;
import com.renvevan.ads.ad_items.GenerationsAllVersionsAdsItemViewHolder;
import com.renvevan.ads.ad_items.GenerationsAllVersionsAdsItemViewHolder1;
import com.renvevan.ads.ad_items.GenerationsAllVersionsAdsItemViewHolder2;
import com.renvevan.ads.ad_items.MultiSizeAdsItemViewHolder;
import com.renvevan.ads.ad_items.MultiSizeAdsItemViewHolder1;
import com.renvevan.ads.ad_items.MultiSizeAdsItemViewHolder2;
import com.renvevan.ads.ad_items.PlayerScreenAdsItemViewHolder;
import com.renvevan.ads.ad_items.PlayerScreenAdsItemViewHolder1;
import com.renvevan.ads.ad_items.PlayerScreenAdsItemViewHolder2;
import com.renvevan.common.ui.ChemistryDiamondsView;
import com.renvevan.common.ui.GaugeView;
import com.renvevan.model.SbcPackReward;
import com.renvevan.model.SbcPlayerReward;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.view.SbcRewardView;
import com.renvevan.view.SbcRewardViewFc24;
import com.google.android.material.tabs.TabLayout;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import x.AppSettings;
import x.ThemeHelper;
import x.ItemAdapter;
import x.PlayerCard;
import x.CardUtils2;
import x.AttributeMap;
import x.ArrayToList;
import x.ChemistryCalculator;
import x.MatchInfo;
import x.AppSettings2;
import x.PositionImageConfig;
import x.RequirementEntry;
import x.TextLink;

public class Utils {
    private static float GRAMS_PER_POUND = 454;

    /**
     * Inclusive range of accepted values, kept as strings for direct comparison with text input.
     */
    private static final List<String> ageOptions = ArrayToList.of(new String[]{"25", "26", "27", "28", "29", "30", "31", "32", "33", "34", "35"});

    /**
     * Single-shot completion signal, used here when the gauge animation ends.
     */
    public interface FinishCallback {
        void onFinish();
    }

    public interface TabSelectListener {
        void onTabSelected(TabLayout.g tab);
    }

    public static Integer findStatValue2(String statKey, PlayerCard card) {
        if (statKey == null || card == null) return null;

        List<AttributeMap> statsMaps = new ArrayList<>();
        statsMaps.add(card.getBaseStat("Player_Pace"));
        statsMaps.add(card.getBaseStat("Player_Dribbling"));
        statsMaps.add(card.getBaseStat("Player_Shooting"));
        statsMaps.add(card.getBaseStat("Player_Defending"));
        statsMaps.add(card.getBaseStat("Player_Passing"));
        statsMaps.add(card.getBaseStat("Player_Heading"));
        statsMaps.add(card.getCurrentStat("Player_Pace"));
        statsMaps.add(card.getCurrentStat("Player_Dribbling"));
        statsMaps.add(card.getCurrentStat("Player_Shooting"));
        statsMaps.add(card.getCurrentStat("Player_Defending"));
        statsMaps.add(card.getCurrentStat("Player_Passing"));
        statsMaps.add(card.getCurrentStat("Player_Heading"));

        String mappedApiKey = mapStatToApiKey(statKey);

        // Base stats are searched before current stats, and the first map holding the key wins, so
        // a base value hides a current value with the same key. Null maps are skipped. If no map
        // has the key, the result is null.
        for (AttributeMap statsMap : statsMaps) {
            if (statsMap != null && statsMap.getValue(mappedApiKey) != null) {
                return statsMap.getValue(mappedApiKey);
            }
        }

        return null;
    }

    public static boolean isAllowedValue(String value) {
        if (value == null) return false;
        // Exact string match only: "25" through "35" pass, while "24", "36" or " 25" do not.
        return ageOptions.contains(value);
    }

    public static void setLayoutWeight(LinearLayout layout, float weight) {
        if (layout == null) {
            return;
        }
        // The layout's parent must be a LinearLayout; other LayoutParams types fail this cast.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layout.getLayoutParams();
        lp.weight = weight;
        // Assigning the params back is what makes the new weight take effect in the next layout
        // pass.
        layout.setLayoutParams(lp);
    }

    /**
     * Calls refreshAd on whichever ad holder type matches first. A null holder or any other holder
     * type is ignored.
     */
    private static void releaseAdHolder(RecyclerView.ViewHolder holder) {
        if (holder != null) {
            if (holder instanceof MultiSizeAdsItemViewHolder) {
                ((MultiSizeAdsItemViewHolder) holder).refreshAd();
            } else if (holder instanceof MultiSizeAdsItemViewHolder1) {
                ((MultiSizeAdsItemViewHolder1) holder).refreshAd();
            } else if (holder instanceof MultiSizeAdsItemViewHolder2) {
                ((MultiSizeAdsItemViewHolder2) holder).refreshAd();
            } else if (holder instanceof PlayerScreenAdsItemViewHolder) {
                ((PlayerScreenAdsItemViewHolder) holder).refreshAd();
            } else if (holder instanceof PlayerScreenAdsItemViewHolder1) {
                ((PlayerScreenAdsItemViewHolder1) holder).refreshAd();
            } else if (holder instanceof PlayerScreenAdsItemViewHolder2) {
                ((PlayerScreenAdsItemViewHolder2) holder).refreshAd();
            } else if (holder instanceof AdsItemViewHolder) {
                ((AdsItemViewHolder) holder).refreshAd();
            } else if (holder instanceof GenerationsAllVersionsAdsItemViewHolder) {
                ((GenerationsAllVersionsAdsItemViewHolder) holder).refreshAd();
            } else if (holder instanceof GenerationsAllVersionsAdsItemViewHolder1) {
                ((GenerationsAllVersionsAdsItemViewHolder1) holder).refreshAd();
            } else if (holder instanceof GenerationsAllVersionsAdsItemViewHolder2) {
                ((GenerationsAllVersionsAdsItemViewHolder2) holder).refreshAd();
            }
        }
    }

    /**
     * The callback may be null. When given, it runs after the slide-in animation ends.
     */
    public static void slideInFromBottom(View view, final AnimationEndCallback callback) {
        Animation slideIn = AnimationUtils.loadAnimation(FbApplication.getAppContext(), R.anim.popup_slide_from_bottom);
        slideIn.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
        // animate from the bottom to the actual position
        view.bringToFront();
        view.startAnimation(slideIn);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * textSize is in sp units, applied to both the title and the subtitle.
     */
    public static SbcRewardView createPackRewardView(SbcPackReward reward, int textColour, int textSize) {
        SbcRewardView rewardView = new SbcRewardView(FbApplication.getAppContext(), null);
        ((TextView) rewardView.findViewById(R.id.sbc_reward_title_text_view)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        ((TextView) rewardView.findViewById(R.id.sbc_reward_title_text_view)).setTextColor(textColour);
        ((TextView) rewardView.findViewById(R.id.sbc_set_reward_subtitle_text_view)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        ((TextView) rewardView.findViewById(R.id.sbc_set_reward_subtitle_text_view)).setTextColor(textColour);
        // Unlike the FC24 variant, the count is shown bare, so 3 is shown as "3".
        rewardView.setReward(reward.getImage(), String.valueOf(reward.getAwardCount()), reward.getPackName());
        return rewardView;
    }

    /**
     * Returns a Date shifted so that, formatted in the device's default zone, it reads as the
     * current wall-clock time in London. Its instant is not the real current time unless both
     * zones have the same offset.
     */
    public static Date getLondonDate() {
        TimeZone tzLondon = null;
        try {
            tzLondon = TimeZone.getTimeZone("Europe/London");
        } catch (Exception e) {
            tzLondon = TimeZone.getTimeZone("+01:00");
        }

        TimeZone tzHere = TimeZone.getDefault();
        long dt = System.currentTimeMillis();
        // Both offsets are taken at the current instant, so daylight saving on either side is
        // already included.
        int offsetHere = tzHere.getOffset(dt);
        int offsetLondon = tzLondon.getOffset(dt);

        // Example: device at UTC+2 (7,200,000 ms) and London at UTC+1 (3,600,000 ms) gives dt
        // minus one hour, which prints as the London time in the device zone.
        long dtInlondon = dt - offsetHere + offsetLondon;

        return new Date(dtInlondon);
    }

    public static Bitmap roundBitmapCorners(Bitmap bitmap, float cornerRadius) {
        if (bitmap == null) return null;
        // Output is always ARGB_8888 so the cut corners can be transparent. The source bitmap is
        // only read, never drawn into.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The rounded rectangle is drawn first as a mask. SRC_IN then keeps bitmap pixels only
        // where that mask is opaque, so swapping these two draws would lose the rounding.
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }

    /**
     * Example: "26" or "27" gives true, "25" gives false.
     */
    public static boolean isAtLeast26(String gameVersion) {
        int version = parseIntSafe(gameVersion);
        return version >= 26;
    }

    public static void setMarginsOptional(View view, Integer left, Integer top, Integer right, Integer bottom) {
        if (view == null) {
            return;
        }
        // The view's LayoutParams must be MarginLayoutParams, or this cast throws.
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        // Get current margins in px
        int leftMargin = left == null ? marginParams.getMarginStart() : left;
        // A null argument keeps the current margin on that side. Left and right are read from the
        // start and end margins.
        int rightMargin = right == null ? marginParams.getMarginEnd() : right;
        int topMargin = top == null ? marginParams.topMargin : top;
        int bottomMargin = bottom == null ? marginParams.bottomMargin : bottom;

        marginParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        // Start and end margins, once set, take precedence over left and right when the layout
        // resolves direction, so they are written with the same numbers.
        marginParams.setMarginStart(leftMargin);
        marginParams.setMarginEnd(rightMargin);
    }

    public static void refreshAdItems(ItemAdapter adapter, RecyclerView recyclerView, boolean showAds) {
        if (adapter != null && recyclerView != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // Only supported items get the flag. Their holder is then looked up by adapter
                // position.
                if (isSupportedItem(adapter.getItem(i))) {
                    setItemFlag(adapter.getItem(i), showAds);
                    // Positions that are not laid out have no holder, so for them only the item
                    // flag changes.
                    releaseAdHolder(recyclerView.findViewHolderForAdapterPosition(i));
                }
            }
        }
    }

    public static void slideOutToBottom(final ViewGroup view, final AnimationEndCallback callback) {
        Animation slideOut = AnimationUtils.loadAnimation(FbApplication.getAppContext(), R.anim.popup_slide_to_bottom);
        slideOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden only once the slide ends, so the view stays drawn while it moves out. The
                // callback then sees the view already GONE.
                view.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
        view.startAnimation(slideOut);
    }

    /**
     * Runs once after a slide animation ends.
     */
    public interface AnimationEndCallback {
        void onFinished();
    }

    public static SbcRewardViewFc24 createPackRewardViewFc24(SbcPackReward reward) {
        SbcRewardViewFc24 rewardView = new SbcRewardViewFc24(FbApplication.getAppContext(), null);
        // Example: an award count of 3 is shown as "3x". Locale.ENGLISH keeps the digits ASCII.
        rewardView.setReward(reward.getImage(), String.format(Locale.ENGLISH, "%dx", reward.getAwardCount()), reward.getPackName());
        return rewardView;
    }


    /**
     * Get the name of the current month in London time
     */
    public static String getLondonMonth() {
        TimeZone tzLondon = null;
        try {
            tzLondon = TimeZone.getTimeZone("Europe/London");
        } catch (Exception e) {
            tzLondon = TimeZone.getTimeZone("+01:00");
        }
        Calendar cal = Calendar.getInstance(tzLondon);
        // "MMMM" with Locale.US gives the full English month name, such as "March", whatever the
        // device language.
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM", Locale.US);
        return sdf.format(cal.getTime());
    }

    public static HashMap<String, Integer> getPlayerStatsMap(PlayerCard card) {
        if (card == null) {
            // A null card gets a new empty map instead of null, so callers can use the result
            // directly.
            return new HashMap<>();
        }
        // Alternative positions win whenever they are present, even if the list is empty.
        if (card.getAltPositions() == null) {
            return CardUtils2.buildStatMap(card.getPositions(), card.getRating());
        } else {
            return CardUtils2.buildStatMap(card.getAltPositions(), card.getRating());
        }
    }

    public static int scaleValue(int grams) {
        return Math.round(GRAMS_PER_POUND * grams);
    }

    public static void setPaddingValues(View view, int left, int top, int right, int bottom) {
        if (view == null) {
            return;
        }
        view.setPadding(left, top, right, bottom);
    }

    public static void bindRequirementGroup(ViewGroup requirementGroup, MatchInfo match, int requirementNumber) {
        if (requirementGroup == null || match == null) {
            return;
        }
        requirementGroup.setVisibility(View.VISIBLE);
        ImageView imageViewMain = requirementGroup.findViewById(R.id.image_logo);
        ImageView imageViewAdditional = requirementGroup.findViewById(R.id.image_additional_logo);
        TextView textAgeRequirement = requirementGroup.findViewById(R.id.text_age_requirement);
        TextView textAgeRequirementText = requirementGroup.findViewById(R.id.text_age_requirement_text);
        TextView textSelfExProgram = requirementGroup.findViewById(R.id.text_self_ex_program);
        TextView textParagraph = requirementGroup.findViewById(R.id.text_paragraph);
        if (match.getDetails() != null) {
            if (match.getDetails().getAgeRequirement() != null
                    && match.getDetails().getAgeRequirement().getLabel() != null) {
                textAgeRequirement.setText(match.getDetails().getAgeRequirement().getLabel());
            } else {
                textAgeRequirement.setVisibility(View.GONE);
            }

            if (match.getDetails().getAgeRequirement() != null
                    && match.getDetails().getAgeRequirement().getText() != null) {
                textAgeRequirementText.setText(match.getDetails().getAgeRequirement().getText());
            } else {
                textAgeRequirementText.setVisibility(View.GONE);
            }

            String url1 = buildHltvUrl(match, requirementNumber);
            // A null URL hides the main logo instead of loading an empty image.
            if (url1 == null) {
                imageViewMain.setVisibility(View.GONE);
            } else {
                imageViewMain.setVisibility(View.VISIBLE);
                loadImage(url1, imageViewMain);
            }

            String url2 = buildHltvUrl2(match, requirementNumber);
            if (url2 == null) {
                imageViewAdditional.setVisibility(View.GONE);
            } else {
                imageViewAdditional.setVisibility(View.VISIBLE);
                loadImage(url2, imageViewAdditional);
            }

            int textColor = R.color.text_primary_light;
            // Paragraph and unlinked title colours follow the current theme.
            if (ThemeHelper.isDarkTheme()) {
                textColor = R.color.text_primary_dark;
            }
            if (match.getDetails().getRequirementEntries() != null
                    && match.getDetails().getRequirementEntries().size() > requirementNumber) {
                RequirementEntry currentRequirementEntry = (RequirementEntry) match.getDetails().getRequirementEntries().get(requirementNumber);
                if (currentRequirementEntry.getTextLinks() == null || currentRequirementEntry.getTextLinks().size() == 0) {
                    return;
                }
                List<String> textList = new ArrayList<>();
                List<String> urlList = new ArrayList<>();
                String text = "";
                // The text grows on every pass, so after the loop the paragraph holds all pieces
                // joined with no separator. Pieces with a link are linkified by their own text.
                // Pieces without a link are shown as plain text.
                for (TextLink textLink : currentRequirementEntry.getTextLinks()) {
                    if (textLink != null && textLink.getText() != null) {
                        text += textLink.getText();
                        if (textLink.getLink() != null) {
                            textList.add(textLink.getText());
                            urlList.add(textLink.getLink());
                        }
                        textParagraph.setTextColor(FbApplication.getInstance().resolveColor(textColor));
                        textParagraph.setVisibility(View.VISIBLE);
                        textParagraph.setText(text);
                        linkifyTexts(textParagraph, textList, urlList, R.color.graph_line_blue);
                    }
                }
            } else {
                textParagraph.setVisibility(View.GONE);
            }
            if (match.getDetails().getSelfExProgram() != null && match.getDetails().getSelfExProgram().getTitle() != null) {
                textSelfExProgram.setVisibility(View.VISIBLE);
                textSelfExProgram.setText(match.getDetails().getSelfExProgram().getTitle());
                String url = match.getDetails().getSelfExProgram().getUrl();
                // With a URL the title is link-coloured and opens in the browser. Without one it
                // uses the plain theme colour and gets no click handler.
                if (url != null) {
                    textSelfExProgram.setTextColor(FbApplication.getInstance().resolveColor(R.color.graph_line_blue));
                    textSelfExProgram.setOnClickListener(v -> Utils.openUrlInBrowser(textSelfExProgram.getContext(), url));
                } else {
                    textSelfExProgram.setTextColor(FbApplication.getInstance().resolveColor(textColor));
                }
            } else {
                textSelfExProgram.setVisibility(View.GONE);
            }

            ThemeHelper.applyBackground(requirementGroup, R.color.bg_main_light, R.color.bg_main_dark);

            ThemeHelper.applyDividerColors(requirementGroup, R.id.divider,
                    R.color.text_secondary_light,
                    R.color.divider_dark);
        }
    }

    public static void animateGaugeProgress(GaugeView gaugeView, int targetProgress, FinishCallback callback) {
        // With no callback nothing is animated at all, not even the gauge.
        if (callback == null) {
            return;
        }
        // A missing gauge still reports completion, so callers waiting on the callback are not
        // left hanging.
        if (gaugeView == null) {
            callback.onFinish();
            return;
        }
        // Animates from the gauge's current progress, so repeated calls continue from wherever the
        // last one stopped.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(gaugeView.getProgress(), targetProgress);
        valueAnimator.setDuration(750);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                gaugeView.setProgress((int) animation.getAnimatedValue());
                gaugeView.invalidate();
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                callback.onFinish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        valueAnimator.start();
    }

    public static SbcRewardView createPlayerRewardView(SbcPlayerReward reward, int textColour, int textSize) {
        SbcRewardView rewardView = new SbcRewardView(FbApplication.getAppContext(), null);
        ((TextView) rewardView.findViewById(R.id.sbc_reward_title_text_view)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        ((TextView) rewardView.findViewById(R.id.sbc_reward_title_text_view)).setTextColor(textColour);
        ((TextView) rewardView.findViewById(R.id.sbc_set_reward_subtitle_text_view)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        ((TextView) rewardView.findViewById(R.id.sbc_set_reward_subtitle_text_view)).setTextColor(textColour);

        // With player data the player reward layout is used with the player's name. Without it, a
        // plain reward with an empty name is shown.
        if (reward.getPlayerData() != null) {
            rewardView.setPlayerReward(reward.getPlayerData(), reward.getImage(), String.valueOf(reward.getAwardCount()),
                    reward.getPlayerData() != null ? reward.getPlayerData().getPlayerName() : "");
        } else {
            rewardView.setReward(reward.getImage(), String.valueOf(reward.getAwardCount()),
                    reward.getPlayerData() != null ? reward.getPlayerData().getPlayerName() : "");
        }
        return rewardView;
    }

    /**
     * Get the current year in London time
     */
    public static String getLondonYear() {
        TimeZone tzLondon = null;
        try {
            tzLondon = TimeZone.getTimeZone("Europe/London");
        } catch (Exception e) {
            tzLondon = TimeZone.getTimeZone("+01:00");
        }
        Calendar cal = Calendar.getInstance(tzLondon);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        return sdf.format(cal.getTime());
    }

    public static final int getScreenHeight() {
        if (GlobalActivity.getInstance() == null) {
            // Returns 0 when there is no activity instance, so callers must treat 0 as unknown.
            return 0;
        }
        Display display = GlobalActivity.getInstance().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Height in pixels of the display area reported for the app window.
        return size.y;
    }

    /**
     * Builds the position image URLs for the given game version and loads them as bitmaps
     */
    private static void loadPositionImages(String position, String playerRating, String gameVersion, String fileName, BitmapListCallback callback) {
        PositionImageConfig positionImageConfig = null;
        // Only game versions 24 and 25 have a config. Any other version falls through to the
        // empty-list callback below.
        if (Utils.parseIntSafe(gameVersion) == 24) {
            positionImageConfig = AppSettings2.getPositionImageConfig24();
        } else if (Utils.parseIntSafe(gameVersion) == 25) {
            positionImageConfig = AppSettings2.getPositionImageConfig25();
        }

        if (positionImageConfig != null && positionImageConfig.getPath() != null && positionImageConfig.getStartIndex() != null
                && positionImageConfig.getEndIndex() != null && position != null && playerRating != null) {

            List<String> positionImageNames = new ArrayList<>();
            int startIndex = Utils.unboxOrMinusOne(positionImageConfig.getStartIndex());
            int endIndex = Utils.unboxOrMinusOne(positionImageConfig.getEndIndex());
            String tempPosition = position;
            if (positionImageConfig.getTieredPositions() != null && positionImageConfig.getTieredPositions().contains(position)) {
                //check rating and set code
                int rating = parseIntSafe(playerRating);
                // Tiered positions get a suffix by rating: 75 and up "_3", 65 to 74 "_2", anything
                // lower "_1". Example: "ST" at 80 becomes "ST_3".
                if (rating >= 75) {
                    tempPosition = String.format(Locale.ENGLISH, "%s_3", position);
                } else if (rating >= 65) {
                    tempPosition = String.format(Locale.ENGLISH, "%s_2", position);
                } else {
                    tempPosition = String.format(Locale.ENGLISH, "%s_1", position);
                }
            }

            // Half-open range: a start of 1 and an end of 4 builds URLs for indexes 1, 2 and 3
            // only.
            for (int i = startIndex; i < endIndex; ++i) {
                String url = AppSettings.buildPositionImageUrl(tempPosition, gameVersion, i, positionImageConfig.getExtension());
                positionImageNames.add(url);
            }

            loadBitmaps(positionImageNames, fileName, callback);

        } else {
            // A null callback is allowed here. Otherwise the caller always gets an answer, an
            // empty list with the same file name.
            if (callback != null) {
                callback.onBitmapsLoaded(new ArrayList<>(), fileName);
            }
        }
    }

    public static void setPaddingOptional(View view, Integer left, Integer top, Integer right, Integer bottom) {
        if (view == null) {
            return;
        }
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        // Get current paddings in px
        int leftPadding = left == null ? view.getPaddingStart() : left;
        // A null argument keeps the view's current padding on that side. Left and right are read
        // from the start and end padding.
        int rightPadding = right == null ? view.getPaddingEnd() : right;
        int topPadding = top == null ? view.getPaddingTop() : top;
        int bottomPadding = bottom == null ? view.getPaddingBottom() : bottom;

        view.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
    }

    /**
     * Shows a chemistry preview based on the supplied position.
     *  @param calculator        A working calculator with initialized squad.
     * @param diamondsView      A view showing the chemistry diamonds to show a preview
     * @param position          A position to use when building the preview
     * @param player            The player to show chem preview for
     * @param totalChemistry    A view showing the preview chemistry in a textual form
     * @param increaseTextColor Color to use if there is a chemistry increase
     * @param decreaseTextColor Color to use if there is no chemistry increase or a decrease
     */
    public static void updateChemistryPreview(ChemistryCalculator calculator, ChemistryDiamondsView diamondsView,
                                              String position, SearchPlayer player, TextView totalChemistry, int increaseTextColor, int decreaseTextColor) {

        if (diamondsView == null) {
            return;
        }
        // With no calculator, position or player the diamonds are reset to 0, but the
        // totalChemistry text is left as it was.
        if (calculator == null || position == null || player == null) {
            // No chem values
            diamondsView.setChemistry(0);
            return;
        }

        int oldTotalChem = calculator.getChemistry();
        List<String> fullPositionList = player.getFullPositionsList();
        // Off position: the calculator is never touched, the old total is shown unchanged in the
        // decrease colour, and the diamonds switch to their off-position state.
        if (fullPositionList == null || !player.getFullPositionsList().contains(position)) {

            // Player is on wrong position, ignoring
            if (totalChemistry != null) {
                totalChemistry.setText(String.format(Locale.ENGLISH, "%d/33 %s", oldTotalChem, ""));
                totalChemistry.setTextColor(FbApplication.getInstance().resolveColor(decreaseTextColor));
            }
            diamondsView.setOffPosition(true);
            return;
        }

        // Clears an off-position state left on the same view by an earlier preview.
        diamondsView.setOffPosition(false);
        // Kept so the player's own position can be put back once the preview is drawn.
        String oldPlayerPosition = player.getPosition();
        // Place player to position
        player.setPosition(position);

        // The preview changes the shared calculator and the player's position. Everything from
        // here to the reset below must be undone in reverse order, or the previewed placement
        // stays in the squad.
        calculator.placePlayer(player, position);
        calculator.applyPlayer(player);

        int newTotalChem = calculator.getChemistry();

        diamondsView.setChemistry(calculator.getPlayerChemistry(player));
        // Example: 28 before and 31 after gives chemDiff 3, shown as "31/33 +3" in the increase
        // colour. A diff of 0 or less leaves increase empty, so 30 then 29 shows "29/33 " with a
        // trailing space in the decrease colour.
        int chemDiff = newTotalChem - oldTotalChem;
        String increase = (chemDiff > 0) ? String.format(Locale.ENGLISH, "+%d", chemDiff) : "";
        if (totalChemistry != null) {
            totalChemistry.setText(String.format(Locale.ENGLISH, "%d/33 %s", newTotalChem, increase));
            if (increase.length() > 0) {
                totalChemistry.setTextColor(FbApplication.getInstance().resolveColor(increaseTextColor));
            } else {
                totalChemistry.setTextColor(FbApplication.getInstance().resolveColor(decreaseTextColor));
            }
        }

        // Reset squad values
        calculator.removePlayer(player, position);
        calculator.restorePlayer(player);
        player.setPosition(oldPlayerPosition);
    }

    public static boolean containsIgnoreCase(String text, String word) {
        // Both arguments must be non-null. The match works in either direction, so ("Ron",
        // "Ronaldo") and ("Ronaldo", "ron") are both true.
        return text.toLowerCase().contains(word.toLowerCase()) || word.toLowerCase().contains(text.toLowerCase());

    }

    /**
     * Receives the loaded bitmaps together with the file name that was passed to
     * loadPositionImages.
     */
    interface BitmapListCallback {
        void onBitmapsLoaded(List<Bitmap> bitmaps, String clickableText);
    }
}
