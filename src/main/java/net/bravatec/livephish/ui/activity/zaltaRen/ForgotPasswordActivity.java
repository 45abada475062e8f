/*
 * Shows the forgot-password screen and, when its button is pressed, returns to LoginActivity,
 * handing back the email this screen was started with.
 */
package net.bravatec.livephish.ui.activity.zaltaRen;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import net.bravatec.livephish.R;
import net.bravatec.livephish.ui.activity.login.LoginActivity;

public class ForgotPasswordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_forgot_password );

        // Null when the caller sent no extra; the click listener captures this value, so the email
        // read at creation is the one forwarded.
        final String email = getIntent().getStringExtra( "extra_email" );
        ((Button) findViewById( R.id.login_button )).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                final Intent intent = new Intent( ForgotPasswordActivity.this, LoginActivity.class )
                    .setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
                // Null and empty strings are both skipped, so LoginActivity gets no extra rather
                // than a blank email.
                if (!TextUtils.isEmpty( email )) {
                    intent.putExtra( "extra_email", email );
                }
                startActivity( intent );
                finish();
            }
        } );
    }
}
