// Stand-in for the ScoreNinja global score adapter, written from this app's calls: it reaches no
// score server, logs the score it is handed and starts no activity of its own.
package com.scoreninja.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ScoreNinjaAdapter {
	private static final String TAG = "ScoreNinja";

	public ScoreNinjaAdapter(Context context, String appId, String secret) {
	}

	public void show(int score) {
		Log.i(TAG, "score " + score);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
