/*
 * Lists the user's squad price alerts, or a message with login and register buttons when the user
 * is logged out or has no squads. onCreateView binds the views, builds the adapter around a
 * SquadActionListener that wraps this fragment and the presenter, and attaches the fragment to the
 * presenter. It then either asks the presenter for squads or shows the login message. The
 * presenter calls back through the SquadsView methods. toggleItemState flips a row between view
 * types 90 and 546, which the item holder reads to pick the compact or full layout.
 */
package com.renvevan.mvp.notifications.squads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.login.LoginFragment;
import com.safedk.android.utils.Logger;

import java.util.List;

import x.EventDispatcher;
import app.core.FragmentRequest;
import x.PlayerGenerationsAdapter;
import x.SquadActionListener;
import x.SquadListItem;
import x.SquadsPresenter;
import app.core.SquadsView;

public class NotificationSquadsFragment extends Fragment implements SquadsView {
    @Bind(R.id.recycler_squads)
    RecyclerView recyclerSquads;
    @Bind(R.id.layout_message)
    ViewGroup layoutMessage;
    @Bind(R.id.layout_login_buttons)
    ViewGroup layoutLoginButtons;
    @Bind(R.id.text_error_message)
    TextView textErrorMessage;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    /**
     * Created once per fragment instance. It is attached in onCreateView and detached in
     * onDestroyView, so a recreated view attaches the same presenter again.
     */
    private SquadsPresenter presenter = new SquadsPresenter();
    private PlayerGenerationsAdapter adapter;

    private void setupRecycler() {
        // Must run before the presenter loads squads, because showSquads writes into this adapter.
        adapter = new PlayerGenerationsAdapter(new SquadActionListener(this, presenter));
        recyclerSquads.setLayoutManager(new LinearLayoutManager(FbApplication.getContext()));
        recyclerSquads.setAdapter(adapter);
    }

    @Override
    public void showSquads(List<SquadListItem> squads) {
        adapter.setItems(squads);
    }

    @Override
    public void toggleItemState(int position) {
        // Ignores calls before setupRecycler has run and positions at or beyond the item count.
        if (adapter == null || adapter.getItemCount() <= position) {
            return;
        }
        // Items that are not SquadListItem have no view type to flip and are left as they are.
        if (!(adapter.getItem(position) instanceof SquadListItem)) {
            return;
        }
        SquadListItem item = (SquadListItem) adapter.getItem(position);
        // Switch between the collapsed (90) and expanded (546) view types
        if (item.getViewType() == 90) {
            // Type 90 becomes 546. Any other type, 546 or not, becomes 90.
            item.setViewType(546);
        } else {
            item.setViewType(90);
        }
        // Rebinding the row lets the holder switch layouts for the new type.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void refreshItem(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications_squads, container, false);
        ButterKnife.bind(this, view);
        setupRecycler();
        // The view is attached before loading, so the presenter's results have a view to reach.
        presenter.attachView(this);
        if (FbApplication.getInstance().isUserLoggedIn()) {
            presenter.loadSquads();
        } else {
            showLoginMessage();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    @OnClick(R.id.text_login)
    public void onLogin() {
        EventDispatcher.post(new FragmentRequest(LoginFragment.class));
    }

    @OnClick(R.id.text_register)
    public void onRegister() {
        // The current activity supplies both the package manager and the context that starts the
        // browser, so nothing happens without one.
        if (FbApplication.getCurrentActivity() == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.squadsite.example/account/register"));
        // A null result means no installed app handles the URL. The launch is then skipped and the
        // click does nothing.
        if (intent.resolveActivity(FbApplication.getCurrentActivity().getPackageManager()) != null) {
            startActivitySafely(FbApplication.getCurrentActivity(), intent);
        }
    }

    @Override
    public void showLoginMessage() {
        // The login message and the no-squads message share textErrorMessage. The login one also
        // shows the login buttons.
        textErrorMessage.setText(FbApplication.getInstance().getLocalizedString(R.string.notifications_squads_login_message));
        layoutLoginButtons.setVisibility(View.VISIBLE);
        layoutMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoSquadsMessage() {
        textErrorMessage.setText(FbApplication.getInstance().getLocalizedString(R.string.notifications_squads_no_squads_message));
        // No login buttons here: this message only appears when there are no squads to show.
        layoutLoginButtons.setVisibility(View.GONE);
        layoutMessage.setVisibility(View.VISIBLE);
    }

    public static void startActivitySafely(Context context, Intent intent) {
        // Writes a fixed log line before every launch attempt, including when intent is null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns without calling startActivity.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
