/*
 * Stateless Rx Function, shared through INSTANCE, that casts its input to UserAuthenticator and
 * returns getAuthenticator().
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ResultUnwrapper implements Function {
	public static final ResultUnwrapper INSTANCE = new ResultUnwrapper();

	public ResultUnwrapper() {
	}

	@Override
	public final Object apply(Object o) {
		return ((UserAuthenticator) o).getAuthenticator();
	}
}
