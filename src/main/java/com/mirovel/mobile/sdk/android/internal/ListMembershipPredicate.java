package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.List;

/**
 * Keeps a ValuePair only when isUnsupportedRegistration accepts it against the captured list. The list is
 * held by reference.
 */
final class ListMembershipPredicate implements Predicate {
   private final List items;

   public ListMembershipPredicate(List list) {
      this.items = list;
   }

   @Override
   public final boolean test(Object obj) throws Throwable {
      return UserProfileRegistrationFetcher.isUnsupportedRegistration(this.items, (ValuePair)obj);
   }
}
