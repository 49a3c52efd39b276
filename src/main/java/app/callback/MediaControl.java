/*
 * Playback controls that an implementation supplies; time and position are passed as long values.
 */
package app.callback;

public interface MediaControl {

	void play();

	void seekTo(long time);

	void release();

	void setPosition(long positionUs);

	void stop();

	void setSpeed(float speed);
}
