/*
 * Stand-in for the ad service's request (the ad service is not rebuilt here): it only carries the
 * keywords its builder was given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {

    private final List<String> keywords;

    private AdRequest(List<String> keywords) {
        this.keywords = keywords;
    }

    public static class AdRequestBuilder {

        private final List<String> keywords = new ArrayList<>();

        public AdRequestBuilder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(keywords);
        }
    }
}
