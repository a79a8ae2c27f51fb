/*
 * Runs the final booking step: shows the stay details and price handed in through intent extras,
 * checks the customer's name, email and phone, and then starts a mobile-money deposit for the
 * shown price. The request runs in an AsyncTask. Its background step builds the deposit XML with
 * YoPaymentsAPIClient, sends it, and writes the transaction status, reference and error message
 * into the default SharedPreferences. The UI-thread completion step reads those keys back instead
 * of using the task's return value. When the background step fails, the preference reset done
 * before starting therefore decides the outcome.
 */
package com.velrivik.mykiti.views.hotelbooking;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrivik.mykiti.R;
import com.velrivik.mykiti.yo.YoPaymentsAPIClient;
import com.velrivik.mykiti.yo.YoPaymentsResponse;

public class BookHotelActivity extends AppCompatActivity{
    @BindView(R.id.no_guests_txt) TextView no_guests_txt;
    @BindView(R.id.no_rooms_txt) TextView no_rooms_txt;
    @BindView(R.id.no_nights_txt) TextView no_nights_txt;
    @BindView(R.id.date_duration_txt) TextView date_duration_txt;
    @BindView(R.id.customer_name) EditText customer_name;
    @BindView(R.id.customer_email) EditText customer_email;
    @BindView(R.id.customer_phone) EditText customer_phone;
    @BindView(R.id.hotel_price) TextView hotel_price;
    /**
     * Created in onCreate, shown when the task starts, and dismissed when the task ends or the
     * screen is destroyed.
     */
    ProgressDialog mProgress;
    /**
     * Kept so onDestroy can cancel the running payment.
     */
    AsyncTask<String, Void, String> payTask;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_hotel);
        ButterKnife.bind(this);
        // Each text comes from a String extra of the same name. hotel_price matters beyond
        // display, because validateInputs takes the charged amount from its text.
        no_guests_txt.setText(getIntent().getStringExtra("no_guests_txt"));
        no_rooms_txt.setText(getIntent().getStringExtra("no_rooms_txt"));
        no_nights_txt.setText(getIntent().getStringExtra("no_nights_txt"));
        date_duration_txt.setText(getIntent().getStringExtra("date_duration_txt"));
        hotel_price.setText(getIntent().getStringExtra("hotel_price"));
        mProgress = new ProgressDialog(this);
        mProgress.setMessage("Processing, please wait");
    }

    /**
     * This is the only path to a payment; a failed check shows a toast and starts nothing.
     */
    @OnClick(R.id.book_now_btn) void bookNowClicked(){
       validateInputs();
    }

    /**
     * Checks name, then email, then phone, reporting only the first failure. The name must exceed
     * 4 characters, the email must contain "@" and "." and exceed 5 characters, and the phone must
     * be exactly 10 characters, e.g. "0712345678". The amount is the digits of the hotel price
     * shown, e.g. "Ushs 250000" pays 250000.
     */
    private void validateInputs(){
        String name = this.customer_name.getText().toString();
        String email = this.customer_email.getText().toString();
        String phone = this.customer_phone.getText().toString();
        if(name.length() > 4){
            if(email.contains("@") && email.contains(".")&& email.length() > 5){
                if(phone.length() == 10){
                    // If the price text holds no digits, the amount is an empty string.
                    // Float.parseFloat then throws inside the task, the catch swallows it, and the
                    // user sees the failure toast with an empty reason.
                    startPayWithYo(name, phone, hotel_price.getText().toString().replaceAll("\\D", ""));
                } else {
                    Toast.makeText(this, "Invalid Phone number.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Invalid Email.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Invalid Name.", Toast.LENGTH_SHORT).show();
        }
    }

    private void startPayWithYo(String customerName, String customerPhone, String amountTobePaid){
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no active network nothing is stored and no task starts, so the preferences keep
            // the previous run's values.
            if (connectivityManager.getActiveNetworkInfo() == null) {
                    Toast.makeText(getApplicationContext(), "You don't have an active internet connection, please connect to a network" , Toast.LENGTH_LONG).show();
                } else {
                // Local number with the leading 0 replaced by the 256 country code
                String[] paramsPlaceHolder = {customerName, "256"+customerPhone.substring(1),amountTobePaid};
            // "response" and "ErrorMessage" are reset to empty before the request. If the task
            // throws, onPostExecute then reads a failure rather than an earlier run's outcome.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                editor.putString("response","");
                editor.putString("ErrorMessage","");
                editor.putString("cusName", customerName);
                editor.apply();
                // The array order fixes the indexes that doInBackground reads: 0 is the name, 1
                // the international phone number, 2 the amount digits.
                payTask = new InitPay().execute(paramsPlaceHolder);
            }
    }
    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread,
     * so the progress dialog is touched only from the first two.
     */
    private class InitPay extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgress.show();
        }

        protected String doInBackground(String... arg0) {
            try {
             YoPaymentsAPIClient yoPaymentsAPIClient
                            = new YoPaymentsAPIClient(
                            "YOUR_API_USERNAME",
                            "YOUR_API_PASSWORD");

                    // The amount string becomes a float; for example, "250000" gives 250000.0.
                    float depositAmount = Float.parseFloat(arg0[2]);
                    String depositPhoneNumber = arg0[1];
                    // The narrative is the word "Narrative" and a space, followed by the customer
                    // name.
                    String depositNarrative = "Narrative " + arg0[0];
                    String xmlResult = yoPaymentsAPIClient.createDepositXml(depositAmount, depositPhoneNumber, depositNarrative);
                YoPaymentsResponse yoPaymentsResponse
                        = yoPaymentsAPIClient.executeYoPaymentsRequest(xmlResult, System.getProperty("mykiti.yo.url", "https://paymentsapi1.yo.co.ug/ybs/task.php"));
                // apply() updates the shared in-memory preferences at once and writes to disk
                // later. onPostExecute runs after this method returns, so it already sees these
                // values.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(BookHotelActivity.this).edit();
                editor.putString("response",yoPaymentsResponse.getTransactionStatus());
                editor.putString("TransactionReference",yoPaymentsResponse.getTransactionReference());
                editor.putString("ErrorMessage",yoPaymentsResponse.getErrorMessage());
                editor.apply();
                System.out.println(yoPaymentsResponse.toString());

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(String result) {
            mProgress.dismiss();
            final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(BookHotelActivity.this);
            String theResponse = pref.getString("response","");
            String transErr = pref.getString("ErrorMessage","");
            // Only a status equal to "SUCCEEDED", ignoring case, counts as paid. Anything else,
            // including empty, shows the stored error message after "Transaction failed, ".
            if(theResponse.equalsIgnoreCase("SUCCEEDED")){
                showSuccessDialog();
            } else {
                Toast.makeText(getApplicationContext(), "Transaction failed, "+transErr , Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * A payment task no longer reports to this screen once it is gone. A request already sent
     * still completes and stores its outcome; one not yet started is dropped. The manifest keeps a
     * rotation from destroying the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a still-showing progress dialog from outliving its window.
        mProgress.dismiss();
        if (payTask != null) payTask.cancel(false);
    }

    private void showSuccessDialog(){
        new AlertDialog.Builder(this)
                .setTitle("Success")
                .setMessage("Payment has been received. A receipt and your room number has been sent to your Email. Thank you.")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Only this button closes the booking screen; dismissing the dialog with
                        // back leaves the screen open.
                        finish();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_info)
                .show();
    }
}
