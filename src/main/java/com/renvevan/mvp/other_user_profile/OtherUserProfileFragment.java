package com.renvevan.mvp.other_user_profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Locale;

import lombok.Generated;

import app.core.ItemClickListener;
import app.core.ProfileCustomization;
import app.core.AvatarBackground;
import app.core.Avatar;
import app.core.ScreenEvent;
import app.core.ImageLoader;
import app.core.UserProfile;
import app.core.ResultResponse;
import app.core.AppServices;
import app.core.BaseFragment;
import app.core.Countable;
import app.core.CategoryData;
import app.core.ViewUtils3;
import app.core.ItemListAdapter;
import app.core.OtherUserProfilePresenter;
import app.core.OtherUserProfileView;
import app.core.AchievementsViewModel;
import app.core.AvatarClub;
import app.core.PlayerRef;

public class OtherUserProfileFragment extends BaseFragment implements OtherUserProfileView {
    public static String userNameKey = "key.OtherUserProfileFragment.user.name";
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.image_avatar)
    CircleImageView imageAvatar;
    @Bind(R.id.text_user_name)
    TextView textUserName;
    @Bind(R.id.text_initials)
    TextView textInitials;
    @Bind(R.id.image_avatar_bg)
    CircleImageView imageAvatarBg;
    @Bind(R.id.image_avatar_club)
    ImageView imageAvatarClub;
    @Bind(R.id.image_avatar_nation)
    ImageView imageAvatarNation;
    @Bind(R.id.text_title)
    TextView textTitle;

    @Bind(R.id.image_bg)
    ImageView imageBg;

    @Bind(R.id.image_profile_level)
    ImageView imageProfileLevel;

    @Bind(R.id.image_level)
    ImageView imageLevel;
    @Bind(R.id.text_level)
    TextView textLevel;
    @Bind(R.id.text_joined)
    TextView textJoined;
    @Bind(R.id.text_karma)
    TextView textKarma;
    @Bind(R.id.text_longest_streak)
    TextView textLongestStreak;
    @Bind(R.id.text_achievements)
    TextView textAchievements;

    @Bind(R.id.container_longest_streak)
    View containerLongestStreak;
    @Bind(R.id.container_karma)
    View containerKarma;

    @Bind(R.id.recycler_achievements)
    RecyclerView recyclerAchievements;

    @Bind(R.id.layout_user_badges)
    ViewGroup layoutUserBadges;

    private OtherUserProfilePresenter presenter = new OtherUserProfilePresenter();

    protected ItemListAdapter adapter;

    private void setupAchievementsList() {
        recyclerAchievements.setAdapter(adapter);
        recyclerAchievements.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
    }

    private void renderUserBadges(ResultResponse response) {
        ViewUtils3.showBadges(layoutUserBadges, response.getProfile().getCustomization().getBadges());
    }

    public static OtherUserProfileFragment newInstance(String userName) {
        Bundle args = new Bundle();
        args.putString(userNameKey, userName);
        OtherUserProfileFragment fragment = new OtherUserProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    @Generated
    public OtherUserProfilePresenter getTracker() {
        return presenter;
    }

    @Nullable
    public String getUserName() {
        Bundle args = getArguments();
        if (args != null) {
            return args.getString(userNameKey);
        }
        return null;
    }

    public void updateAvatars(ResultResponse profileResponse) {
        if (profileResponse == null || profileResponse.getProfile() == null
                || profileResponse.getProfile().getCustomization() == null) {
            return;
        }
        UserProfile profile = profileResponse.getProfile();
        ProfileCustomization profileCustomization = profile.getCustomization();
        Avatar avatar = profileCustomization.getAvatar();
        AvatarClub club = profileCustomization.getClub();
        PlayerRef nation = profileCustomization.getNation();
        AvatarBackground avatarBackground = profileCustomization.getAvatarBackground();

        if (avatar != null) {
            ViewUtils3.loadImage(avatar.getImageUrl(), imageAvatar);
            textInitials.setVisibility(View.GONE);
        } else {
            textInitials.setText(ViewUtils3.getInitials(profile.getUserName()));
            textInitials.setVisibility(View.VISIBLE);
        }

        if (club != null && club.getClub() != null) {
            imageAvatarClub.setVisibility(View.VISIBLE);
            ViewUtils3.loadImage(club.getClub().getImageUrl(), imageAvatarClub);
        } else {
            imageAvatarClub.setVisibility(View.GONE);
        }

        if (nation != null) {
            imageAvatarNation.setVisibility(View.VISIBLE);
            ViewUtils3.loadImage(nation.getImageUrl(), imageAvatarNation);
        } else {
            imageAvatarNation.setVisibility(View.GONE);
        }

        if (avatarBackground != null) {
            ViewUtils3.setAvatarBackground(imageAvatarBg, avatarBackground.getColor());
        } else {
            imageAvatarBg.setBackgroundDrawable(null);
        }

        if (profileResponse.getProfile() != null && profileResponse.getProfile().getCustomization() != null) {
            layoutUserBadges.setVisibility(View.VISIBLE);
            layoutUserBadges.post(() -> renderUserBadges(profileResponse));
        } else {
            layoutUserBadges.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAchievements(List<Countable> categories) {
        adapter.setItems(categories);
    }

    @Override
    public String getTitle2() {
        return "Other User Profile";
    }

    @Override
    public void showProfile(ResultResponse profileResponse) {
        UserProfile profile = profileResponse.getProfile();
        if (profile == null) {
            return;
        }
        textUserName.setText(profileResponse.getProfile().getUserName());
        updateAvatars(profileResponse);

        imageProfileLevel.setImageDrawable(ImageLoader.getProfileLevelDrawable(profile.getLevel()));

        if (profile.getLevel() != null) {
            imageLevel.setImageBitmap(ImageLoader.getLevelBitmap(profile.getLevel()));
            textLevel.setText(ImageLoader.getLevelText(profile.getLevel()));
            textLevel.setTextColor(FbApplication.getDataController().getColor(ImageLoader.getLevelColor(profile.getLevel())));
            textLevel.setBackground(ImageLoader.getLevelBackground(profile.getLevel()));
        }

        if (profile.getPoints() != null) {
            ViewUtils3.formatNumber(profile.getPoints());
        }

        if (profile.getXp() != null) {
            String.format(Locale.ENGLISH, "%s XP", ViewUtils3.formatNumber(profile.getXp()));
        }

        if (profile.getJoinDate() != null) {
            String joinedDate = ViewUtils3.formatJoinDate(profile.getJoinDate());
            textJoined.setText(
                    String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.profile_join_date), joinedDate));
        }

        if (profile.getKarma() != null) {
            String karma = ViewUtils3.formatNumber(profile.getKarma());
            textKarma.setText(karma);
        }

        if (profile.getLongestStreak() != null) {
            String longestStreak = ViewUtils3.formatNumber(profile.getLongestStreak());
            textLongestStreak.setText(longestStreak);
        }

        if (profile.getAchievementsCount() != null) {
            String achievements = ViewUtils3.formatNumber(profile.getAchievementsCount());
            textAchievements.setText(achievements);
        }
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getString(R.string.other_user_profile_title);
    }

    @OnClick(R.id.image_back)
    void onBack() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getTitle2()));

        adapter = new ItemListAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                if (item instanceof CategoryData) {
                    new ViewModelProvider(requireActivity()).get(AchievementsViewModel.class).setSelected((CategoryData) item);
                    FbApplication.getInstance().getDataStore().notifyChanged();
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_other_user_profile, container, false);
        ButterKnife.bind(this, view);
        if (FbApplication.getDataController().isCustomThemeEnabled()) {
            imageBg.setImageBitmap(FbApplication.getDataController().getBitmap("profile_bg"));
        }
        textTitle.setText(getPageName());
        setupAchievementsList();
        presenter.attachView(this);
        presenter.loadProfile(getUserName());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }
}
