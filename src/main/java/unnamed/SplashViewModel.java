// The splash screen's view model; the screen keeps its state on the activity, so it holds none.
package unnamed;

public final class SplashViewModel {
}
