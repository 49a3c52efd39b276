// The sources in the build, run by exec-maven-plugin as `java tools/SourceSet.java SRC LIST OUT [PREFIX]`.
// Copies every .java/.kt file of SRC into OUT except those that LIST names (one path relative to SRC
// a line, a file or a folder, after PREFIX (e.g. "test:") when one is given; '#' starts a comment), keeping timestamps, so that an unchanged file
// is not copied again and javac sees no stale source. Files gone from SRC or listed are removed from OUT.
import java.io.IOException;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.stream.*;

public class SourceSet {
  public static void main(String[] args) throws IOException {
    Path src = Paths.get(args[0]), list = Paths.get(args[1]), out = Paths.get(args[2]);
    String prefix = args.length > 3 ? args[3] : "";
    List<String> excluded = new ArrayList<>();
    if (Files.exists(list))
      for (String line : Files.readAllLines(list)) {
        String s = line.replaceFirst("#.*", "").trim();
        if (prefix.isEmpty() ? !s.isEmpty() && !s.matches("^[a-z]+:.*") : s.startsWith(prefix))
          excluded.add(s.substring(prefix.length()));
      }
    Set<String> wanted = new TreeSet<>();
    if (Files.isDirectory(src))
    try (Stream<Path> files = Files.walk(src)) {
      for (Path f : (Iterable<Path>) files::iterator) {
        String rel = src.relativize(f).toString().replace('\\', '/');
        if (!Files.isRegularFile(f) || !(rel.endsWith(".java") || rel.endsWith(".kt"))) continue;
        if (excluded.stream().anyMatch(e -> rel.equals(e) || rel.startsWith(e.endsWith("/") ? e : e + "/"))) continue;
        wanted.add(rel);
      }
    }
    int copied = 0, removed = 0;
    for (String rel : wanted) {
      Path from = src.resolve(rel), to = out.resolve(rel);
      FileTime t = Files.getLastModifiedTime(from);
      if (Files.exists(to) && Files.getLastModifiedTime(to).equals(t) && Files.size(to) == Files.size(from)) continue;
      Files.createDirectories(to.getParent());
      Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING);
      Files.setLastModifiedTime(to, t);
      copied++;
    }
    if (Files.isDirectory(out))
      try (Stream<Path> files = Files.walk(out)) {
        for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList()))
          if (!wanted.contains(out.relativize(f).toString().replace('\\', '/'))) {
            Files.delete(f);
            removed++;
          }
      }
    System.out.println("SourceSet: " + wanted.size() + " files in the build (" + copied + " copied, "
        + removed + " removed), " + excluded.size() + " entries out of the build");
  }
}
