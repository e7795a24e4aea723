// Stand-in for tv.ijk.media.player.AndroidMediaPlayer of the custom ijkplayer fork (not served):
// the platform-player variant, on AbstractMediaPlayer's clock.
package tv.ijk.media.player;

public class AndroidMediaPlayer extends AbstractMediaPlayer {
}
