/*
 * Sign-up screen counterpart of LoginFragment.SignInCallback: after Google sign-in it keeps the
 * fragment and the account and shows the referral bottom sheet. It then hands the sheet, its code
 * field and this object to ReferralSubmitListener for the next step.
 */
package app.rewards;

import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mjm.earnmoney.everycash.R;

public class SignUpCallbacks {
    public final SignUpFragment outer;
    public final GoogleSignInAccount account;

    public SignUpCallbacks(SignUpFragment outer, GoogleSignInAccount account) {
        this.outer = outer;
        this.account = account;
    }

    public void onSignedIn() {
        BottomSheetDialog dialog = new BottomSheetDialog(outer.context);
        dialog.setContentView(R.layout.referral_sheet);
        EditText codeInput = dialog.findViewById(R.id.referralCode);
        dialog.findViewById(R.id.referralNext).setOnClickListener(new ReferralSubmitListener(this, dialog, codeInput));
        dialog.show();
    }
}
