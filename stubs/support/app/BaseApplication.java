// Stand-in for a support-library base Application class: adds nothing.
package support.app;

import android.app.Application;

public class BaseApplication extends Application {}
