package cn.zenrito.base.play;

/**
 * The audio PlayerManager plays: its path, the screen it came from (pathSource, e.g.
 * PlayerManager.POPULAR), its length and the hash code of the page that started it.
 */
public class AudioBean {
    private String path;
    private int duration;
    private int pathSource;
    private int hashCode;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getPathSource() {
        return pathSource;
    }

    public void setPathSource(int pathSource) {
        this.pathSource = pathSource;
    }

    public int getHashCode() {
        return hashCode;
    }

    public void setHashCode(int hashCode) {
        this.hashCode = hashCode;
    }
}
