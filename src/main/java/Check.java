/*
 * Editor action that starts a share-configuration check. It reads the project and editor from the
 * action event and resolves the file open in that editor. It passes a ClickRequest labelled
 * sharecheck to RestAPI.uploadButton, finds the target class at the caret and opens a CheckDialog
 * built from that class and the event.
 */
import com.intellij.codeInsight.CodeInsightActionHandler;
import com.intellij.codeInsight.generation.actions.BaseGenerateAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.PlatformDataKeys;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiFile;
import com.intellij.psi.util.PsiUtilBase;
import com.umeng.Platform;
import com.umeng.net.ClickRequest;
import com.umeng.net.RestAPI;
import com.umeng.util.DeviceUtil;

import java.util.ArrayList;

public class Check extends BaseGenerateAction {

    Project project;
    Editor editor;
    PsiFile file;
    private String pkgName = "";
    private boolean ishasWX = false;
    private boolean ishasWB = false;
    private boolean ishasUMQQ = false;
    private boolean ishasQQ = false;
    private String qqid = "";
    private String applicationName = "";
    private ArrayList<Platform> platforms = new ArrayList<>();

    /**
     * IntelliJ creates registered actions through a public no-arg constructor, and this one passes
     * a null handler up to BaseGenerateAction.
     */
    public Check() {
        super(null);
    }

    public Check(CodeInsightActionHandler handler) {
        super(handler);
    }

    @Override
    public void actionPerformed(AnActionEvent e) {
        project = e.getData(PlatformDataKeys.PROJECT);
        editor = e.getData(PlatformDataKeys.EDITOR);
        // Resolves the PSI file shown in the editor, which getTargetClass below needs along with
        // the editor.
        file = PsiUtilBase.getPsiFileInEditor(editor, project);

        RestAPI.uploadButton(new ClickRequest(null, "sharecheck"));

        PsiClass mClass = getTargetClass(editor, file);

        // The event itself is handed on, so the dialog reads the project and editor from it again.
        DeviceUtil.openDialog(new CheckDialog(mClass, e));
    }

}
