/*
 * Finds links in text and reads a page's Open Graph data. extractUrlFromText collects
 * scheme-prefixed regex matches, cuts each at the first "<", and returns the first one isUrl
 * accepts. getMetadataFromUrl fetches the page with Jsoup and copies title, description and image
 * into a Metadata.
 */
package com.onegravity.rteditor;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class Util {

    public static boolean isUrl(String url)
    {
        Pattern p = Pattern.compile("^(?:https?:\\/\\/)?(?:www\\.)?[a-zA-Z0-9./]+$");
        Matcher m = p.matcher(url);
        if(m.matches()) {
            return true;
        } else {
            // Either parse failure means false; new URL needs a protocol it knows.
            try {
                URL u = new URL(url);
                u.toURI();
                return true;
            } catch (MalformedURLException e) {
                return false;
            } catch (URISyntaxException e) {
                return false;
            }
        }
    }

    public static Metadata getMetadataFromUrl(String url) {
        try {
            // Turns HTML-escaped "&amp;" back into "&" before fetching.
            url = url.replace("amp;", "");
            Metadata metadata = new Metadata();
            metadata.url = url;

            // Any failure here or above, including a null url, is caught and returns null rather
            // than a partial Metadata.
            Document document = Jsoup.connect(url).get();
            Elements titles = document.select("meta[property=og:title]");
            Elements descriptions = document.select("meta[property=og:description]");
            Elements images = document.select("meta[property=og:image]");
            // Only the first tag of each kind is read; a missing tag leaves that field unset.
            if(titles.size() > 0)
            metadata.setTitle(titles.first().attr("content"));
            if(descriptions.size() > 0)
            metadata.setDescription(descriptions.get(0).attr("content"));
            if(images.size() > 0)
            metadata.setImageUrl(images.get(0).attr("content"));

            return metadata;
        } catch ( Exception e ) {
            e.printStackTrace();
            return null;
        }

    }

    public static String extractUrlFromText(String text) {
        // Inside the character class, "\+-=" is a range from '+' to '=' that also admits ',' and
        // '<', so a match can run into trailing markup.
        String urlPatternString = "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)";
        Pattern urlPattern = Pattern.compile(urlPatternString, Pattern.CASE_INSENSITIVE);
        Matcher matcher = urlPattern.matcher(text);
        ArrayList<String> matches = new ArrayList<>();
        int matchStart;
        while (matcher.find()) {
            matchStart = matcher.start(0);
            int matchEnd = matcher.end(0);
            String url = text.substring(matchStart, matchEnd);
            matches.add(url);
        }

        // Stays null when text has no match or no candidate passes isUrl.
        String url = null;
        for (String urlText: matches) {
            // Cut off any trailing markup after the link
            String[] split = urlText.split("<");
            urlText = split[0];
            if(isUrl(urlText)) {
                url = urlText;
                break;
            }
        }

        return url;
    }
}
