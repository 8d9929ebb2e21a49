package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Paths of the saved images that the My creations grid shows.
 */
public class ImageRepository {

    public static List<String> imageList = new ArrayList<>();

    /**
     * Adds the image files of the folder.
     */
    public static void loadFromFolder(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg"))) {
                imageList.add(file.getAbsolutePath());
            }
        }
    }
}
