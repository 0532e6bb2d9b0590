// Stand-in for the blog: serves https addresses from files under stubs/.
package blog.https;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class Handler extends URLStreamHandler {
    @Override
    protected URLConnection openConnection(URL url) throws IOException {
        return new URL("file:stubs" + url.getPath()).openConnection();
    }
}
