/*
 * Builds a transition set that runs three transitions one after another: a fade, a bounds change,
 * then another fade.
 */
package unnamed;

public final class DefaultBootstrap extends TransitionSet {
    public DefaultBootstrap() {
        super();
        this.mPlayTogether = false;
        this.addTransition(new Fade(2));
        this.addTransition(new ChangeBounds());
        this.addTransition(new Fade(1));
    }
}
