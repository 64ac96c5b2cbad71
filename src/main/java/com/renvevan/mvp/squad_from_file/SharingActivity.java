/*
 * Handles an incoming link by matching its data string against the squad-page and player-page URLs
 * for the previous and current versions, then asks the shared SharingPresenter to open a squad or
 * a player. The presenter is attached before any link is parsed, so every call into it happens
 * after attachActivity. The activity always starts AgreementActivity and finishes itself, whether
 * or not the link was recognised.
 */
package com.renvevan.mvp.squad_from_file;

import android.content.Intent;
import android.os.Bundle;

import com.renvevan.mvp.agreement_activity.AgreementActivity;

import app.core.DialogContext;
import app.core.RenvevanUrls;
import app.core.SharingPresenter;

public class SharingActivity extends DialogContext {

	SharingPresenter sharePresenter = new SharingPresenter();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before handleIntent, because both handlers forward their results through this
		// presenter.
		sharePresenter.attachActivity(this);
		boolean handled = handleIntent();
        // Runs for both handled and unhandled links. The not-handled report follows it, and
        // finish() closes this activity last.
        startActivity(new Intent(this, AgreementActivity.class));
        if(!handled){
        	sharePresenter.onLinkNotHandled();
        }
		finish();
	}

    private boolean handleIntent(){
        Intent currentIntent = getIntent();
        // A missing intent or a null data string counts as not handled, so onCreate reports it
        // through onLinkNotHandled.
        if(currentIntent == null || currentIntent.getDataString() == null){
            return false;
        }

        // Squad-page URLs are tested before player-page URLs, and for each kind the previous
        // version is tested before the current one.
        if(currentIntent.getDataString().contains(RenvevanUrls.squadPageUrl(RenvevanUrls.getPreviousVersion()))
                || currentIntent.getDataString().contains(RenvevanUrls.squadPageUrl(RenvevanUrls.getVersion()))){
            handleSbcLink(currentIntent.getDataString());
            return true;
        }
        if(currentIntent.getDataString().contains(RenvevanUrls.playerPageUrl(RenvevanUrls.getPreviousVersion()))
                || currentIntent.getDataString().contains(RenvevanUrls.playerPageUrl(RenvevanUrls.getVersion()))){
            handleSquadLink(currentIntent.getDataString());
            return true;
        }
        return false;
    }

    private void handleSquadLink(String link){
        String baseVersion = "";
        // The previous version takes priority when both prefixes occur. replace strips every
        // occurrence of the prefix, not only the leading one.
        if(link.contains(RenvevanUrls.playerPageUrl(RenvevanUrls.getPreviousVersion()))){
            baseVersion = RenvevanUrls.getPreviousVersion();
            link = link.replace(RenvevanUrls.playerPageUrl(baseVersion), "");
        } else if(link.contains(RenvevanUrls.playerPageUrl(RenvevanUrls.getVersion()))){
            baseVersion = RenvevanUrls.getVersion();
            link = link.replace(RenvevanUrls.playerPageUrl(baseVersion), "");
        } else{
        	sharePresenter.onInvalidLink();
        	return;
        }

        // For example, a remainder of "123/extra" splits into ["123", "extra"], so the player id
        // is "123". An empty remainder gives [""], so the id is empty. A remainder made only of
        // slashes gives a zero-length array, because split drops trailing empty strings.
        String[] parts = link.split("/");
        if(parts.length == 0){
        	sharePresenter.onInvalidLink();
        	return;
        }

        String playerId = parts[0];
        sharePresenter.openPlayer(playerId, baseVersion);
    }

    private void handleSbcLink(String link){
        String baseVersion = "";
        if(link.contains(RenvevanUrls.squadPageUrl(RenvevanUrls.getPreviousVersion()))){
            baseVersion = RenvevanUrls.getPreviousVersion();
            link = link.replace(RenvevanUrls.squadPageUrl(baseVersion), "");
        } else if(link.contains(RenvevanUrls.squadPageUrl(RenvevanUrls.getVersion()))){
            baseVersion = RenvevanUrls.getVersion();
            link = link.replace(RenvevanUrls.squadPageUrl(baseVersion), "");
        } else{
            return;
        }

        // A trailing "/sbc" marks the link and is stripped before opening
        boolean isDuplicate = false;
        // For example, a remainder of "42/sbc" becomes "42" with isDuplicate true. The match is
        // anywhere in the string, and every occurrence is removed.
        if(link.contains("/sbc")){
            isDuplicate = true;
            link = link.replace("/sbc", "");
        }
        sharePresenter.openSquad(link, isDuplicate, baseVersion);
    }


}
