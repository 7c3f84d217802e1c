/*
 * Builds a book request from the launching intent and shows the server's answer in the grid.
 * onCreate sets the RecyclerView's layout manager first, then loadBooks posts the Request through
 * ReadApi without blocking. The adapter is attached only inside the success callback, so the grid
 * stays empty until a usable reply arrives. An HTTP error, a missing body or list, or a network
 * error all end in the same short toast.
 */
package com.selvavo.pikaread;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavo.pikaread.api.ReadApi;
import com.selvavo.pikaread.api.RetrofitProvider;
import com.selvavo.pikaread.api.data.Request;
import com.selvavo.pikaread.api.data.Response;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * The books for the child's age and client, from pikaread-allbooks, in two rows that scroll
 * sideways. Opened by the launcher with the extras age, uid, clientId and low_end_device.
 */
public class PikaReadActivity extends AppCompatActivity {

    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pika_read);

        recyclerView = findViewById(R.id.rvEbooks);
        // RecyclerViewAdapter sizes its cards for two rows and needs a GridLayoutManager.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false));

        // Without an age extra the request asks for age 6. A missing clientId extra is sent as
        // null.
        int age = getIntent().getIntExtra("age", 6);
        loadBooks(new Request(age, getIntent().getStringExtra("clientId")));
    }

    private void loadBooks(Request request) {
        // A new ReadApi proxy is made from the shared Retrofit client on every call.
        ReadApi readApi = RetrofitProvider.getRetrofitClient().create(ReadApi.class);
        readApi.getAllBooks(request).enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                // Retrofit runs this callback on the main thread, so setAdapter can be called
                // directly. All three checks must pass. A list that is present but empty still
                // passes and gives an empty grid.
                if (response.isSuccessful() && response.body() != null && response.body().getListOfEbooks() != null) {
                    recyclerView.setAdapter(new RecyclerViewAdapter(response.body().getListOfEbooks(), PikaReadActivity.this));
                } else {
                    Util.showPikaPikaToast(PikaReadActivity.this, getString(R.string.error_unknown), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                // Reached when the call fails before any HTTP reply, for example on a network
                // error, and shows the same toast as a bad reply.
                Util.showPikaPikaToast(PikaReadActivity.this, getString(R.string.error_unknown), Toast.LENGTH_SHORT);
            }
        });
    }
}
