package com.DalteTo;

import android.content.Context;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * One SoundPool for the game: sound 1 is the timed tick, 2 the shot and 3 the hit. The pool is
 * built on load and released on cleanup, so a load after a cleanup builds it again from the
 * context kept at init.
 */
public class SoundManager {
	/**
	 * The pool and the map are static, so every instance shares one pool; loadSounds fills them
	 * from the context kept at init.
	 */
	private static SoundManager instance;
	private static Context context;
	static SoundPool soundPool;
	private static SparseIntArray soundPoolMap = new SparseIntArray();

	private SoundManager() {
	}

	public static synchronized SoundManager getInstance() {
		if (instance == null) {
			instance = new SoundManager();
		}
		return instance;
	}

	public static synchronized void initSounds(Context theContext) {
		context = theContext;
	}

	public static synchronized void loadSounds() {
		if (soundPool == null) {
			soundPool = new SoundPool.Builder().setMaxStreams(4).build();
		}
		// Loads only into an empty map, so a second loadSounds without UnloadSounds or cleanup
		// does not load the three sounds twice.
		if (soundPoolMap.size() == 0) {
			soundPoolMap.put(1, soundPool.load(context, R.raw.tick, 1));
			soundPoolMap.put(2, soundPool.load(context, R.raw.shot, 1));
			soundPoolMap.put(3, soundPool.load(context, R.raw.hit, 1));
		}
	}

	public static synchronized void playSound(int index, float speed) {
		// A SparseIntArray gives 0 for an index never put, so a sound that is not loaded, or one
		// played after cleanup, is skipped.
		if (soundPool != null && soundPoolMap.get(index) != 0) {
			soundPool.play(soundPoolMap.get(index), 1f, 1f, 1, 0, speed);
		}
	}

	public static synchronized void UnloadSounds() {
		if (soundPool != null) {
			for (int i = 0; i < soundPoolMap.size(); i++) {
				soundPool.unload(soundPoolMap.valueAt(i));
			}
		}
		soundPoolMap.clear();
	}

	public static synchronized void cleanup() {
		if (soundPool != null) {
			soundPool.release();
			// Nulling it lets the next loadSounds build a new pool, since a released pool is not
			// used again.
			soundPool = null;
		}
		soundPoolMap.clear();
	}
}
