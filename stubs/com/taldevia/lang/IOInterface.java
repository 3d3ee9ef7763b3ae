// Stand-in for the maker's lang library (com.taldevia.lang), not served by any registry.
package com.taldevia.lang;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Reads whole texts as UTF-8.
 */
public class IOInterface {

  public String getStreamContent(InputStream aStream) throws IOException {
    return new String(aStream.readAllBytes(), StandardCharsets.UTF_8);
  }

  public String getContent(String aPath) throws IOException {
    return Files.readString(Path.of(aPath), StandardCharsets.UTF_8);
  }

}
