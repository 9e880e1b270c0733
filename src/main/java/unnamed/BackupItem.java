package unnamed;

/**
 * One backup on Google Drive: its file id, its title, when it was made and its size in bytes.
 */
public final class BackupItem {
    public String id;
    public String name;
    public String date;
    public long size;
}
