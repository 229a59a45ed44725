// Example host, a stand-in for the host's part and not the real bot: it reads plugin.json from the
// class path, creates each feature, hands a Configurable its config, installs it, shows the config
// panel and ticks the features on a Swing timer. The world is plain: the hero of faction 1 on map
// 1-6, with no NPCs.
package example;

import com.github.manolo8.garvibex.Main;
import com.github.manolo8.garvibex.config.types.Option;
import com.github.manolo8.garvibex.core.itf.Behaviour;
import com.github.manolo8.garvibex.core.itf.Configurable;
import com.github.manolo8.garvibex.core.itf.InstructionProvider;
import com.github.manolo8.garvibex.core.itf.Module;
import com.github.manolo8.garvibex.extensions.features.Feature;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.WindowConstants;

public class ExampleHost {
    static class Manifest {
        String name;
        String version;
        List<String> features;
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            try {
                start();
            } catch (ReflectiveOperationException | java.io.IOException e) {
                throw new IllegalStateException("Could not load the plug-in", e);
            }
        });
    }

    private static void start() throws ReflectiveOperationException, java.io.IOException {
        Manifest manifest;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try (Reader in = new InputStreamReader(loader.getResourceAsStream("plugin.json"), StandardCharsets.UTF_8)) {
            manifest = new Gson().fromJson(in, Manifest.class);
        }

        Main main = new Main();
        main.hero.playerInfo.factionId = 1;
        main.hero.map = main.starManager.byName("1-6");

        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        List<Behaviour> behaviours = new ArrayList<>();
        for (String className : manifest.features) {
            Object feature = Class.forName(className, true, loader).getDeclaredConstructor().newInstance();
            Object config = null;
            if (feature instanceof Configurable) {
                config = configClass(feature.getClass()).getDeclaredConstructor().newInstance();
                ((Configurable<Object>) feature).setConfig(config);
            }
            if (feature instanceof Module) {
                main.setModule((Module) feature);
            } else if (feature instanceof Behaviour) {
                ((Behaviour) feature).install(main);
                behaviours.add((Behaviour) feature);
            }

            panel.add(new JLabel(feature.getClass().getAnnotation(Feature.class).name()));
            if (feature instanceof InstructionProvider) {
                panel.add(((InstructionProvider) feature).beforeConfig());
            }
            if (config != null) addOptions(panel, config);
        }

        JLabel status = new JLabel(" ");
        panel.add(status);
        JFrame frame = new JFrame(manifest.name + " " + manifest.version);
        frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        frame.add(panel);
        frame.pack();
        frame.setVisible(true);

        Timer timer = new Timer(1000, e -> {
            behaviours.forEach(Behaviour::tick);
            main.module.tick();
            status.setText(main.module.status());
        });
        timer.start();
        frame.addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosed(java.awt.event.WindowEvent e) {
                timer.stop();
            }
        });
    }

    private static Class<?> configClass(Class<?> type) {
        for (Type itf : type.getGenericInterfaces()) {
            if (itf instanceof ParameterizedType p && p.getRawType() == Configurable.class) {
                return (Class<?>) p.getActualTypeArguments()[0];
            }
        }
        throw new IllegalArgumentException(type + " names no config class");
    }

    /**
     * A checkbox for each boolean @Option field, bound to that field.
     */
    private static void addOptions(JPanel panel, Object config) throws IllegalAccessException {
        for (Field field : config.getClass().getFields()) {
            Option option = field.getAnnotation(Option.class);
            if (option == null || field.getType() != boolean.class) continue;
            JCheckBox box = new JCheckBox(option.value(), field.getBoolean(config));
            box.addActionListener(e -> {
                try {
                    field.setBoolean(config, box.isSelected());
                } catch (IllegalAccessException ex) {
                    throw new IllegalStateException(ex);
                }
            });
            panel.add(box);
        }
    }
}
