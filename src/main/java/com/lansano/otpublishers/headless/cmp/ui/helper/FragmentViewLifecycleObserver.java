/*
 * Ties a holder's value to the lifetime of its fragment's view. S starts observing the fragment's
 * view lifecycle owner LiveData, and each non-null owner that LiveData emits gets a
 * ClearOnDestroyObserver, which nulls the holder's value when that owner's onDestroy fires.
 * onDestroy on this outer observer stops observing the LiveData, so S must run first for that
 * removal to match anything.
 */
package com.lansano.otpublishers.headless.cmp.ui.helper;

import org.jetbrains.annotations.NotNull;

import app.core.ct2;
import app.core.fde;
import app.core.k97;
import app.core.mr8;
import app.core.yu6;

/**
 * Follows the fragment's view lifecycle owner and clears the held value once that view is destroyed.
 */
public final class FragmentViewLifecycleObserver implements ct2 {

  public final FragmentHolder<fde> fragmentHolder;
  @NotNull
  public final mr8<k97> viewLifecycleObserver;

  public FragmentViewLifecycleObserver(FragmentHolder<fde> fragmentHolder) {
    this.fragmentHolder = fragmentHolder;
    // The lambda is kept in a field so that removeObserver in onDestroy receives the same instance
    // that observeForever registered, because a fresh lambda would not match.
    this.viewLifecycleObserver = owner -> addClearOnDestroyObserver(fragmentHolder, owner);
  }

  public static final void addClearOnDestroyObserver(FragmentHolder holder, k97 owner) {
    yu6.h(holder, "this$0");
    if (owner == null) {
      return;
    }
    owner.getLifecycle().a(new ClearOnDestroyObserver(holder));
  }

  @Override
  public final void S(@NotNull k97 owner) {
    yu6.h(owner, "owner");
    this.fragmentHolder
      .fragment
      .getViewLifecycleOwnerLiveData()
      .observeForever(viewLifecycleObserver);
  }

  @Override
  public final void onDestroy(@NotNull k97 owner) {
    yu6.h(owner, "owner");
    this.fragmentHolder
      .fragment
      .getViewLifecycleOwnerLiveData()
      .removeObserver(viewLifecycleObserver);
  }

  public static final class ClearOnDestroyObserver implements ct2 {

    public final FragmentHolder<fde> fragmentHolder;

    public ClearOnDestroyObserver(FragmentHolder<fde> fragmentHolder) {
      this.fragmentHolder = fragmentHolder;
    }

    @Override
    public final void onDestroy(@NotNull k97 owner) {
      yu6.h(owner, "owner");
      this.fragmentHolder.value = null;
    }
  }
}
