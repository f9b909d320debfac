/*
 * Modal dialog that checks an Android project's share setup against a package name the user types.
 * Pressing OK runs three steps in a fixed order. initData marks each Platform whose jar is
 * present, parseAndroidManifest scans every AndroidManifest.xml line by line into shared fields
 * (activity flags, the application's simple class name, the QQ id), and check then runs the
 * checker for each configured platform. Each checker reads those fields, and the run stops at the
 * first failure. Every message is appended to finalResult, which is shown in the text area when
 * the run ends.
 */
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.PlatformDataKeys;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.MessageType;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiFile;
import com.intellij.psi.util.PsiUtilBase;
import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.intellij.uiDesigner.core.Spacer;
import com.umeng.Log;
import com.umeng.Platform;
import com.umeng.util.Util;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.apache.http.util.TextUtils;

public class CheckDialog extends JDialog {
    /**
     * These components are created in $$$setupUI$$$, which the no-arg constructor calls before any
     * of them is used.
     */
    private JPanel contentPane;
    private JButton buttonOK;
    private JProgressBar progressBar1;
    private JTextArea textArea1;
    private JTextField textField1;
    /**
     * Trimmed text of the input field, read when OK is pressed; it is compared with the manifest
     * package and with the package lines of the activity sources.
     */
    private String inputPK = "";
    /**
     * Set by parseAndroidManifest each time a WXEntryActivity line is seen, so the last such line
     * decides the value; read by checkWX.
     */
    private boolean ishasWX = false;
    /**
     * Set the same way from WBShareActivity lines; read by checkSina.
     */
    private boolean ishasWB = false;
    /**
     * Becomes true once a com.umeng.qq.tencent.AuthActivity line is seen and is never reset back
     * to false here.
     */
    private boolean ishasUMQQ = false;
    /**
     * Becomes true once a com.tencent.tauth.AuthActivit line is seen; checkQQ accepts either this
     * flag or ishasUMQQ.
     */
    private boolean ishasQQ = false;
    /**
     * QQ id taken from the first scheme line after a QQ auth activity; if it stays empty, checkQQ
     * fails at once.
     */
    private String qqid = "";
    /**
     * Holds the last dot-separated segment of the application's android:name; checkQQ looks for a
     * file with this name plus .java.
     */
    private String applicationName = "";
    private ArrayList<Platform> platforms = new ArrayList<>();
    /**
     * Collects every message of a run; onOK appends the final status and shows it in textArea1.
     */
    private String finalResult = "";
    private AnActionEvent actionEvent;
    private PsiClass currentClass;
    Project project;
    Editor editor;
    PsiFile file;

    /**
     * $$$setupUI$$$ must run first, because contentPane and buttonOK are null until it builds
     * them.
     */
    public CheckDialog() {

        $$$setupUI$$$();
        setContentPane(contentPane);
        setModal(true);
        getRootPane().setDefaultButton(buttonOK);

        buttonOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onOK();
            }
        });

        // Closing the window does nothing by itself, so the close goes through the listener below
        // and onCancel.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                onCancel();
            }
        });


        // Escape anywhere inside the content pane also cancels.
        contentPane.registerKeyboardAction(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onCancel();
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    }

    /**
     * Calls this() so the UI exists before the fields are set; the PSI file resolved here is the
     * one checkCallBack later searches.
     */
    public CheckDialog(PsiClass mClass, AnActionEvent e) {
        this();
        this.actionEvent = e;
        this.currentClass = mClass;
        project = e.getData(PlatformDataKeys.PROJECT);
        editor = actionEvent.getData(PlatformDataKeys.EDITOR);
        file = PsiUtilBase.getPsiFileInEditor(editor, project);
    }

    private void onOK() {
        inputPK = Util.trimString(textField1.getText());
        // An empty entry returns without touching the progress bar or the result text.
        if (TextUtils.isEmpty(inputPK)) {return;}

        progressBar1.setValue(10);
        initData();
        progressBar1.setValue(30);

        // check runs only when a manifest declaring inputPK was found; either way the bar reaches
        // 100 and the completion text is added.
        boolean result = parseAndroidManifest();
        progressBar1.setValue(40);
        if (result) {
            check();
        }
        progressBar1.setValue(100);
        progressBar1.setIndeterminate(false);
        progressBar1.setString("检测完成！");
        finalResult += "检测完成！";
        textArea1.setText(finalResult);
    }

    private void onCancel() {
        dispose();
    }

    /**
     * Marks each Platform whose jar, named getJarName() plus ".jar", is found in the project.
     * isConfigure is set on the shared enum constant, true or false, for every Platform on each
     * run, so a mark from an earlier project does not carry over.
     */
    private void initData(){
        Platform[] mplatforms = Platform.values();

        for(Platform platform : mplatforms){
            // A platform counts as configured when findFilenum returns at least one file named
            // after its jar.
            platform.isConfigure = Util.findFilenum(project,(platform.getJarName() + ".jar")).length > 0;
            if(platform.isConfigure) {
                platforms.add(platform);
                Log.d("platform=" + platform.toString());
            }
        }
        System.out.printf("num = "+ platforms.size());
    }

    private boolean parseAndroidManifest() {
        // Every file in the project with this exact name is scanned, so multi-module projects
        // contribute all their manifests.
        PsiFile[] androidManPsifiles = Util.findFilenum(project,"AndroidManifest.xml");
        if(androidManPsifiles.length <= 0){
            Util.showNotification(project, MessageType.ERROR, "AndroidManifest 没有找到");
            finalResult += "AndroidManifest 没有找到\n";
            return false;
        }else{

            // Shared across all manifests: one file whose package line equals inputPK is enough
            // for the method to return true.
            boolean hasPKFound = false;

            for (int i = 0; i < androidManPsifiles.length;i++){
                PsiFile file = androidManPsifiles[i];
                // These three flags are reset for each manifest, while the ishas fields and qqid
                // keep values from earlier files.
                boolean hasApplication = false;
                boolean hasQQEntryActivity = false;
                boolean hasQQUmengActivity = false;
                String[] manifestStr = file.getText().split("\n");
                for (int index = 0;index < manifestStr.length;index ++){
                    // Any line holding a comment marker is skipped whole, including code on the
                    // same line, so commented-out entries are never read.
                    if(manifestStr[index].contains("!--") || manifestStr[index].contains("-->")){
                        continue;
                    }else {
                        // Any non-comment line containing the text package takes this branch. It
                        // is trimmed and passed through Util.replaceString with the tokens
                        // package, quote, > and = before being compared with inputPK. A mismatch
                        // breaks out of this manifest's loop, so none of its later lines are
                        // scanned.
                        if (manifestStr[index].contains("package")) {
                            String mPK = Util.replaceString(Util.trimString(manifestStr[index]), "package", "\"", ">", "=");
                            if (mPK.equals(inputPK)) {
                                hasPKFound = true;
                            } else {
                                break;
                            }
                        }else{
                           if(hasApplication){ // the <application> tag's attributes end at '>'
                               if(manifestStr[index].contains(">")){
                                   hasApplication = false;
                               }
                           }
                           // A line containing application opens the tag, and a name on the same
                           // line is read at once.
                           if(manifestStr[index].contains("application")){
                               hasApplication = true;
                               if(manifestStr[index].contains("android:name")){
                                   applicationName = manifestStr[index];
                                   applicationName = Util.trimString(applicationName);
                                   applicationName = Util.replaceString(applicationName,"<application","android",
                                            "\"","=",":","name");
                                   // Only the last segment is kept: com.a.MyApp becomes MyApp, and
                                   // .MyApp splits into an empty string and MyApp, which also
                                   // gives MyApp. A value made only of dots splits into an empty
                                   // array, and the unsplit text is kept.
                                   String[] mapplicationName = applicationName.split("\\.");
                                   Log.d("1applicationName=  " + applicationName);
                                   Log.d(mapplicationName.length + "");
                                   if(mapplicationName.length != 0) {
                                       applicationName = mapplicationName[mapplicationName.length - 1];
                                   }
                               }
                           }else{
                               // Reads a name attribute on a later line while the application tag
                               // is still open. A leading dot is removed first, so .app.MyApp
                               // gives app.MyApp and then MyApp.
                               if(hasApplication && manifestStr[index].contains("android:name")){
                                   applicationName = manifestStr[index];
                                   applicationName = Util.trimString(applicationName);
                                   applicationName = Util.replaceString(applicationName,"<application","android",
                                            "\"","=",":","name");
                                   if(applicationName.startsWith(".")){
                                       applicationName = applicationName.substring(1);
                                   }
                                   Log.d("2applicationName=  " + applicationName);
                                   String[] mapplicationName = applicationName.split("\\.");
                                   Log.d(mapplicationName.length + "");
                                   if(mapplicationName.length != 0) {
                                       applicationName = mapplicationName[mapplicationName.length - 1];
                                   }
                               }
                               if(manifestStr[index].contains("WXEntryActivity")){
                                   String wxresult = manifestStr[index];
                                   // Spaces, quotes and android:name= are removed. For example,
                                   // the line android:name="com.a.wxapi.WXEntryActivity" with
                                   // inputPK com.a reduces to com.a.wxapi.WXEntryActivity and
                                   // matches. A line that also holds the tag or a closing > keeps
                                   // that text and does not match.
                                   wxresult = wxresult.trim().replace(" ","").replace("\n","").replace("android:name=","").replace("\"","");

                                   ishasWX = wxresult.equals(inputPK + ".wxapi.WXEntryActivity") || wxresult.equals(".wxapi.WXEntryActivity");
                               }else if(manifestStr[index].contains("WBShareActivity")){
                                   String wxresult = manifestStr[index];
                                   wxresult = wxresult.trim().replace(" ","").replace("\n","").replace("android:name=","").replace("\"","");
                                   System.out.printf("\n result = "+wxresult);

                                   // Same reduction as above, but the activity must sit directly
                                   // under the package, for example com.a.WBShareActivity.
                                   ishasWB = wxresult.equals(inputPK + ".WBShareActivity") || wxresult.equals(".WBShareActivity");
                               }else if(manifestStr[index].contains("com.tencent.tauth.AuthActivit")){
                                   hasQQEntryActivity = true;
                                   ishasQQ = true;
                               }else{
                                   // the scheme line after a QQ auth activity carries the QQ app id
                                   if((hasQQUmengActivity || hasQQEntryActivity) && manifestStr[index].contains("scheme")){
                                       qqid = manifestStr[index];
                                       qqid = Util.trimString(qqid);
                                       // Both arming flags are cleared after capture, so only the
                                       // first scheme line after each auth activity sets qqid.
                                       qqid = Util.replaceString(qqid,"<",">","tencent","\n","scheme","android","data","=",":","/");
                                       hasQQEntryActivity = false;
                                       hasQQUmengActivity = false;
                                   }
                                   // This is tested after the scheme check, so the scheme line
                                   // that follows this activity is captured on a later pass of the
                                   // loop.
                                   if(manifestStr[index].contains("com.umeng.qq.tencent.AuthActivity")){
                                       hasQQUmengActivity = true;
                                       ishasUMQQ = true;
                                   }
                               }
                           }

                        }
                    }
                }
            }

            // Reaching this point without a package match reports the same error as having no
            // manifest at all.
            if(hasPKFound){
                return true;
            }else{
                Util.showNotification(project, MessageType.ERROR, "AndroidManifest 没有找到");
                finalResult += "AndroidManifest 没有找到\n";
                return false;
            }
        }


    }

    private void check(){
        if (TextUtils.isEmpty(inputPK)) {
            Util.showNotification(project, MessageType.ERROR, "没有找到包名");
            finalResult += "没有找到包名\n";
            return;
        }
        // applicationName stays empty when no android:name was read inside the application tag,
        // and checkQQ needs it to find the source file.
        if (TextUtils.isEmpty(applicationName)) {
            Util.showNotification(project, MessageType.ERROR, "没有配置Application文件");
            finalResult += "没有配置Application文件\n";
            return;
        }

        // The platform checks run in a fixed order (WeChat, Sina, QQ, then the callback), and the
        // first result other than ok is reported and ends the run. Full and simple variants call
        // the same checker, so when both are configured the check repeats with the same result.
        if(Platform.WEIXINFULL.isConfigure){
            String result = checkWX();
            if(!result.equals("ok")){
                Util.showNotification(project, MessageType.ERROR, result);
                finalResult += result+"\n";
                return;
            }
        }
        if(Platform.WEIXINSIMPLE.isConfigure){
            String result = checkWX();
            if(!result.equals("ok")){
                Util.showNotification(project, MessageType.ERROR, result);
                finalResult += result+"\n";
                return;
            }
        }
        if(Platform.SINAFULL.isConfigure){
            String result = checkSina();
            if(!result.equals("ok")){
                Util.showNotification(project, MessageType.ERROR, result);
                finalResult += result+"\n";
                return;
            }
        }
        if(Platform.SINASIMPLE.isConfigure){
            String result = checkSina();
            if(!result.equals("ok")){
                Util.showNotification(project, MessageType.ERROR, result);
                finalResult += result+"\n";
                return;
            }
        }

        if(Platform.QQFULL.isConfigure){
            String result = checkQQ();
            if(!result.equals("ok")){
                Util.showNotification(project, MessageType.ERROR, result);
                finalResult += result+"\n";
                return;
            }
        }
        if(Platform.QQSIMPLE.isConfigure){
            String result = checkQQ();
            if(!result.equals("ok")){
                Util.showNotification(project, MessageType.ERROR, result);
                finalResult += result+"\n";
                return;
            }
        }
        // The callback check runs even when no platform is configured, and the success message is
        // added only after it passes.
        String result = checkCallBack();
        if(!result.equals("ok")){
            Util.showNotification(project, MessageType.ERROR, result);
            finalResult += result+"\n";
            return;
        }
        Util.showNotification(project, MessageType.INFO, "配置成功");
        finalResult += "配置成功\n";
    }

    private String checkWX(){
        PsiFile[] psifiles = Util.findFilenum(project,"WXEntryActivity.java");
        if (psifiles.length > 0){
            // Only the first file found is read. The text before its first semicolon, with package
            // removed and trimmed, is its package: package com.a.wxapi; gives com.a.wxapi.
            String[] wx = psifiles[0].getText().split(";");
            if(Util.trimString(wx[0].replace("package","")).equals(inputPK + ".wxapi")){
                // The source file's package is checked first, and the manifest flag is consulted
                // only after it matches.
                return  ishasWX ? "ok" : "## AndroidManifest没有找到WXEntryActivity";
            }else{
                return "## 程序中没有找到WXEntryActivity";
            }
        }else{
            return "##没有找到WXEntryActivity文件";
        }
    }

    private String checkSina(){
        PsiFile[] psifiles = Util.findFilenum(project,"WBShareActivity.java");
        if (psifiles.length > 0){
            String[] wx = psifiles[0].getText().split(";");
            // Unlike WeChat, the Sina activity's package must equal inputPK itself.
            if(Util.trimString(wx[0].replace("package","")).equals(inputPK)){
                return  ishasWB ? "ok" : "## AndroidManifest没有找到WBShareActivity";
            }else{
                return "## 程序中没有找到WBShareActivity";
            }
        }else{
            return "##没有找到WBShareActivity文件";
        }
    }

    private String checkQQ(){
        if(TextUtils.isEmpty(qqid)) return "##AndroidManifest中没有找到QQ的配置";
        // The application source is found by simple name alone, so the first file with that name
        // is used.
        PsiFile[] psifiles = Util.findFilenum(project,applicationName + ".java");
        if (psifiles.length > 0){
            String[] application = psifiles[0].getText().split("\n");
            for(String qq : application){
                if(qq.contains("setQQZone")){
                    qq = Util.trimString(qq);
                    qq = Util.replaceString(qq,"PlatformConfig","setQQZone",";",".","(",")");
                    // Only the text before the first comma of the setQQZone line is compared with
                    // qqid; the first matching line decides the result.
                    String[] qqmanifest = qq.split(",");
                    if(qqmanifest[0].equals(qqid)){
                        return  ishasQQ || ishasUMQQ ? "ok" : "AndroidManiFest中没有找到QQ配置";
                    }
                }
            }
            // Reached when no setQQZone line's first argument equals qqid.
            return "没有配置QQ平台的appid";
        }else{
            return "#没有找到Application文件";
        }
    }

    private String checkCallBack(){
        String text = file.getText();
        // This is a plain text match on the file open when the dialog was created, so spacing must
        // be exact. For example, onActivityResult(requestCode, resultCode, data) with spaces does
        // not match.
        if(text.contains("UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data)")){
            return "ok";
        }else{
            return "##没有配置UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data)回调，请参考文档添加";
        }
    }

    /**
     * Builds the dialog's components and layout.
     */
    private void $$$setupUI$$$() {
        contentPane = new JPanel();
        // Two by two grid: row 0 holds the input panel and the result text area, and row 1 holds
        // the button row.
        contentPane.setLayout(new GridLayoutManager(2, 2, new Insets(10, 10, 10, 10), -1, -1, false, false));
        final JPanel panel1 = new JPanel();
        panel1.setLayout(new GridLayoutManager(1, 2, new Insets(0, 0, 0, 0), -1, -1, false, false));
        contentPane.add(panel1, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        final Spacer spacer1 = new Spacer();
        // The growing spacer in column 0 pushes the OK button to the right.
        panel1.add(spacer1, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, 1, null, null, null));
        final JPanel panel2 = new JPanel();
        panel2.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
        panel1.add(panel2, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
        buttonOK = new JButton();
        buttonOK.setText("OK");
        panel2.add(buttonOK, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JPanel panel3 = new JPanel();
        // The label, the package field and the progress bar are stacked in rows 0, 1 and 2.
        panel3.setLayout(new GridLayoutManager(3, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
        contentPane.add(panel3, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
        textField1 = new JTextField();
        panel3.add(textField1, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(150, -1), null));
        final JLabel label1 = new JLabel();
        label1.setText("请输入你的包名");
        panel3.add(label1, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        progressBar1 = new JProgressBar();
        panel3.add(progressBar1, new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        textArea1 = new JTextArea();
        // The result area grows in both directions from a preferred size of 150 by 50.
        contentPane.add(textArea1, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, new Dimension(150, 50), null));
    }

    /**
     * @noinspection ALL
     */
    public JComponent $$$getRootComponent$$$() {
        return contentPane;
    }
}
