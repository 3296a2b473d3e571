package com.mirovel.mobile.sdk.android.internal;

import static org.junit.Assert.assertEquals;

import com.mirovel.mobile.sdk.android.handlers.MirovelPinValidationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelPinValidationError;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The PIN policy's rules, in the order they are checked: length, sequences, similar digits, the server's blacklist. */
public class PinValidator2Test {

    @Test
    public void eachRuleRefusesWithItsOwnError() {
        PinPolicy policy = new PinPolicy(2, false, List.of("90817"), 5);
        List<Integer> outcomes = new ArrayList<>();
        for (String pin : new String[]{"1357", "97531", "12121", "90817", "12435"}) {
            outcomes.add(validate(policy, pin));
        }
        // "12435" steps by -1 and -2 mixed, so it is no sequence, and passes.
        assertEquals(List.of(9014, 9012, 9013, 9011, 0), outcomes);
        assertEquals(10000, validate(null, "12435"));
    }

    private static int validate(PinPolicy policy, String pin) {
        int[] outcome = {-1};
        new PinValidator2(policy).validate(pin.toCharArray(), new MirovelPinValidationHandler() {
            @Override
            public void onSuccess() {
                outcome[0] = 0;
            }

            @Override
            public void onError(MirovelPinValidationError error) {
                outcome[0] = error.getErrorType();
            }
        });
        return outcome[0];
    }
}
